/*
 * Replays a w8_2.i call with the stored modifier, text, color, backgroundColor, maxLines and
 * letterSpacing, using the composer given to invoke.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.w8_2;

public final class TitleTextLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final long color;
    public final long backgroundColor;
    public final int maxLines;
    public final long letterSpacing;

    /**
     * Keeps the six draw arguments; the trailing changed value is not stored.
     */
    public TitleTextLambda(androidx.compose.ui.Modifier modifier, String text, long color, long backgroundColor, int maxLines, long letterSpacing, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).getClass();
        // Uses the fixed u2.j.A(1573249) as flags. changedBits is only cast to Integer, so any
        // other type throws ClassCastException.
        int c = u2.j.A(1573249);
        w8_2.i(
                modifier,
                text,
                color,
                backgroundColor,
                maxLines,
                letterSpacing,
                cmp,
                c
        );
        return Unit.INSTANCE;
    }
}
