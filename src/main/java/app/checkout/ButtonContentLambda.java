/*
 * Captures every argument of one CheckoutButtons.LabeledButton call and replays the call when
 * invoked with a Composer, so the same labelled button can be drawn again with identical inputs.
 * The invoke-time changed argument must be an Integer, but its value plays no part. The stored
 * flags, changed and defaults values are what reach the button.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.CheckoutButtons;

public final class ButtonContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final boolean enabled;
    public final long color;
    public final s1.r1_2 shape;
    public final boolean elevated;
    public final boolean focusable;
    public final float alpha;
    public final q3.r_2 contentColors;
    public final q3.r_2 textStyle;
    public final q3.r_2 interaction;
    /**
     * Gets bit 0 forced on before u2.j.A, so 4 is passed in as 5 while 5 stays 5.
     */
    public final int flags;
    /**
     * Goes through u2.j.A as is, without the bit 0 step applied to flags.
     */
    public final int changed;
    /**
     * Handed to LabeledButton exactly as stored.
     */
    public final int defaults;

    public ButtonContentLambda(androidx.compose.ui.Modifier modifier, String text, Function0 onClick, boolean enabled, long color, s1.r1_2 shape, boolean elevated, boolean focusable, float alpha, q3.r_2 contentColors, q3.r_2 textStyle, q3.r_2 interaction, int flags, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.color = color;
        this.shape = shape;
        this.elevated = elevated;
        this.focusable = focusable;
        this.alpha = alpha;
        this.contentColors = contentColors;
        this.textStyle = textStyle;
        this.interaction = interaction;
        this.flags = flags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int flagsChanged = u2.j.A(flags | 1);
        int changedValue = u2.j.A(this.changed);
        // The Composer is inserted after interaction, ahead of the three int arguments.
        CheckoutButtons.LabeledButton(modifier, text, onClick, enabled, color, shape, elevated, focusable, alpha, contentColors, textStyle, interaction, compose, flagsChanged, changedValue, defaults);
        return Unit.INSTANCE;
    }
}
