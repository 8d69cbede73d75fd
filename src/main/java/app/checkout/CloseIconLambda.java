/*
 * Draws a close icon with the description "Close" whenever invoked, unless the skip check returns
 * early.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.Icon2;

import app.sheet.p2_2;

public final class CloseIconLambda implements Function2 {
    /**
     * Created once at class load. Having no fields, the one object serves every caller.
     */
    public static final CloseIconLambda INSTANCE;

    static {
        INSTANCE = new CloseIconLambda();
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        // Skips drawing, after calling comp.V(), only when changed & 3 is 2 and comp.E() is true.
        if ((((Number)changed).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer)compose;
            if (comp.E()) {
                comp.V();
                return Unit.INSTANCE;
            }
        }
        p2_2.a(Icon2.icon(com.seldetra.core.android.R.drawable.close_24px, compose, 0), "Close", null, 0L, compose, 56, 12);
        return Unit.INSTANCE;
    }
}
