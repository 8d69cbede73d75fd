/*
 * Captures the arguments of one CheckoutButtons.CheckoutButton call, including a start and end
 * colour pair and the enabled and selected states, and replays the call when invoked with a
 * Composer.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.CheckoutButtons;

public final class ColorLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final long startColor;
    public final long endColor;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Unlike in the sibling lambdas, this flags value reaches CheckoutButton untouched, placed
     * between selected and elevation.
     */
    public final int flags;
    public final float elevation;
    public final q3.r_2 shape;
    public final float width;
    /**
     * This is the value that gets bit 0 set and goes through u2.j.A; for example, 6 becomes 7
     * first.
     */
    public final int changed;

    public ColorLambda(androidx.compose.ui.Modifier modifier, Function0 onClick, long startColor, long endColor, boolean enabled, boolean selected, int flags, float elevation, q3.r_2 shape, float width, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.startColor = startColor;
        this.endColor = endColor;
        this.enabled = enabled;
        this.selected = selected;
        this.flags = flags;
        this.elevation = elevation;
        this.shape = shape;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int changedValue = u2.j.A(this.changed | 1);
        // The Composer and the single derived int close the argument list.
        CheckoutButtons.CheckoutButton(modifier, onClick, startColor, endColor, enabled, selected, flags, elevation, shape, width, compose, changedValue);
        return Unit.INSTANCE;
    }
}
