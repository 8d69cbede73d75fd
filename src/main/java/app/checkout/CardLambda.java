/*
 * Holds the full argument list of one ProductFieldComponents.showCard call and replays it against
 * whatever Composer it is invoked with. The list covers text, subtitle, colours, leading and
 * trailing content, and the singleLine and readOnly switches. The invoke-time changed argument has
 * to be an Integer, yet only the stored flags, changed and defaults affect the call. Because all
 * fields are final, every replay draws the card with the values captured at construction.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.sheet.i6;

public final class CardLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final String subtitle;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final b2.p1_2 colors;
    public final b2.o1_2 state;
    public final long color;
    /**
     * leadingContent and trailingContent are themselves Function2 content lambdas, passed through
     * to showCard without being called here.
     */
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final z4.c0_2 transformation;
    public final long containerColor;
    public final long borderColor;
    public final i6 fieldColors;
    public final u4.u0_2 textStyle;
    public final boolean singleLine;
    public final boolean readOnly;
    /**
     * Has bit 0 set before u2.j.A, so 8 becomes 9. changed gets no such step, and defaults is
     * passed raw.
     */
    public final int flags;
    public final int changed;
    public final int defaults;

    public CardLambda(androidx.compose.ui.Modifier modifier, String text, String subtitle, boolean enabled, Function1 onValueChange, b2.p1_2 colors, b2.o1_2 state, long color, Function2 leadingContent, Function2 trailingContent, z4.c0_2 transformation, long containerColor, long borderColor, i6 fieldColors, u4.u0_2 textStyle, boolean singleLine, boolean readOnly, int flags, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.state = state;
        this.color = color;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.transformation = transformation;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.fieldColors = fieldColors;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.flags = flags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int flagsChanged = u2.j.A(this.flags | 1);
        int changedValue = u2.j.A(this.changed);
        // The Composer goes in right after readOnly, followed by the two u2.j.A results and
        // defaults.
        ProductFieldComponents.showCard(modifier, text, subtitle, enabled, onValueChange, colors, state, color, leadingContent, trailingContent, transformation, containerColor, borderColor, fieldColors, textStyle, singleLine, readOnly, compose, flagsChanged, changedValue, defaults);
        return Unit.INSTANCE;
    }
}
