/*
 * Draws one of two composables for a stored Modifier, picked by kind: OrSeparator.OrSeparatorRow
 * for 0 and s1.n_2.a for any other value.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.OrSeparator;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;

    public SwitchLambda(androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        // Each branch passes its own fixed int through u2.j.A: 55 for kind 0 and 1 otherwise. Only
        // the Composer from the invoke-time arguments affects the call.
        switch (kind) {
        case 0: {
            int flagsChanged = u2.j.A(55);
            OrSeparator.OrSeparatorRow(modifier, compose, flagsChanged);
            return Unit.INSTANCE;
        }
        default: {
            int changedValue = u2.j.A(1);
            s1.n_2.a(modifier, compose, changedValue);
            return Unit.INSTANCE;
        }
        }
    }
}
