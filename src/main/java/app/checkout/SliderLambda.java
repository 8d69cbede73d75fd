/*
 * Captures the arguments of one TextComposablesKt.DisplayText call and replays it when invoked
 * with a Composer. The arguments include text, colour, font size, alignment, line limits, style,
 * overflow and line height.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;

public final class SliderLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final long color;
    public final long fontSize;
    public final f5.k align;
    /**
     * maxLines and minLines are passed on as stored; this class does not compare them.
     */
    public final int maxLines;
    public final u4.u0_2 style;
    public final int overflow;
    public final long lineHeight;
    public final int minLines;
    /**
     * Bit 0 is set before u2.j.A; for example, 0 becomes 1, while 1 stays 1.
     */
    public final int changed;
    /**
     * Passed raw to DisplayText as the last argument.
     */
    public final int defaults;

    public SliderLambda(androidx.compose.ui.Modifier modifier, String text, long color, long fontSize, f5.k align, int maxLines, u4.u0_2 style, int overflow, long lineHeight, int minLines, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.align = align;
        this.maxLines = maxLines;
        this.style = style;
        this.overflow = overflow;
        this.lineHeight = lineHeight;
        this.minLines = minLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int changedValue = u2.j.A(this.changed | 1);
        // The Composer follows minLines, then the derived int and defaults.
        TextComposablesKt.DisplayText(modifier, text, color, fontSize, align, maxLines, style, overflow, lineHeight, minLines, compose, changedValue, defaults);
        return Unit.INSTANCE;
    }
}
