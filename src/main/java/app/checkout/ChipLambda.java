/*
 * Keeps every argument of one ProductFieldComponents.showTextField call, from the text and its
 * callback to the colour and state objects, and replays that call when invoked with a Composer.
 * The stored values decide the call, not the invoke-time changed Integer.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final String text;
    public final Function1 onClick;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final String subtitle;
    public final boolean elevated;
    public final String helper;
    public final boolean required;
    public final b2.p1_2 colors;
    public final b2.o1_2 state;
    /**
     * Sent through u2.j.A after bit 0 is set, so 2 is passed in as 3; odd values are unchanged by
     * the OR.
     */
    public final int flags;
    public final int changed;
    /**
     * Passed straight to showTextField as the last argument.
     */
    public final int defaults;

    public ChipLambda(String text, Function1 onClick, String label, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, String subtitle, boolean elevated, String helper, boolean required, b2.p1_2 colors, b2.o1_2 state, int flags, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.subtitle = subtitle;
        this.elevated = elevated;
        this.helper = helper;
        this.required = required;
        this.colors = colors;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int changedValue = u2.j.A(this.flags | 1);
        int changedValue2 = u2.j.A(this.changed);
        // The flags-derived value comes before the changed-derived one in the call, in the same
        // order as they are computed above.
        ProductFieldComponents.showTextField(text, onClick, label, modifier, enabled, selected, subtitle, elevated, helper, required, colors, state, compose, changedValue, changedValue2, defaults);
        return Unit.INSTANCE;
    }
}
