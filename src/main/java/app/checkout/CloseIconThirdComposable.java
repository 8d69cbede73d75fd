/*
 * Draws the close_24px drawable labelled "Close" through p2_2.a, with the same arguments as the
 * other untinted close icons. It is shared as one stateless instance.
 */
package app.checkout;

import com.seldetra.core.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.l8_2;

import app.sheet.p2_2;

public final class CloseIconThirdComposable implements Function2 {

    public static final CloseIconThirdComposable instance = new CloseIconThirdComposable();

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        int bits = ((Number) changedBits).intValue();
        // Draws the icon unless both hold: bits & 3 equals 2 and E() returns true. In that case
        // V() runs instead.
        if ((bits & 3) != 2 || !((androidx.compose.runtime.Composer) cmp).E()) {
            p2_2.a(
                    l8_2.a(R.drawable.close_24px, cmp, 0),
                    "Close",
                    null,
                    0L,
                    cmp,
                    56,
                    12
            );
        } else {
            ((androidx.compose.runtime.Composer) cmp).V();
        }
        return Unit.INSTANCE;
    }
}
