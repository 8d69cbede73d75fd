/*
 * Draws the close_24px drawable labelled "Close" through p2_2.a, tinted with a color fixed at
 * construction.
 */
package app.checkout;

import com.seldetra.core.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.l8_2;

import app.sheet.p2_2;

public final class CloseIconTintLambda implements Function2 {

    public final long tint;

    public CloseIconTintLambda(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        int bits = ((Number) changedBits).intValue();
        if ((bits & 3) != 2 || !((androidx.compose.runtime.Composer) cmp).E()) {
            // Unlike the untinted close icons, this passes the stored tint where they pass 0L, and
            // 4 as the final argument where they pass 12.
            p2_2.a(
                    l8_2.a(R.drawable.close_24px, cmp, 0),
                    "Close",
                    null,
                    tint,
                    cmp,
                    56,
                    4
            );
        } else {
            ((androidx.compose.runtime.Composer) cmp).V();
        }
        return Unit.INSTANCE;
    }
}
