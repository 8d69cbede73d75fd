/*
 * Composable body that draws the close icon; one shared instance is kept. It takes a Composer and
 * an int of flags. Unless it skips, it loads close_24px through l8_2.a and passes the result to
 * p2_2.a with the label "Close".
 */
package app.shipping;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.l8_2;

import app.sheet.p2_2;

import androidx.compose.runtime.Composer;

public final class CloseIconContent implements Function2
{
    public static final CloseIconContent INSTANCE;

    static {
        INSTANCE = new CloseIconContent();
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Only the low two bits matter. Flags 6 gives 6 & 3 = 2, so E() decides whether V() is
        // called and drawing is skipped. Flags 7 gives 3, so it always draws.
        if ((((Number)o2).intValue() & 0x3) == 0x2) {
            final Composer composerImpl = (Composer)composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        p2_2.a(l8_2.a(com.seldetra.core.android.R.drawable.close_24px, composer, 0), "Close", null, 0L, composer, 56, 12);
        return Unit.INSTANCE;
    }
}
