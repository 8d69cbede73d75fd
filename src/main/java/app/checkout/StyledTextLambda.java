/*
 * Replays a w8_2.c call with the stored modifier, text, color, fontSize and textStyle, using the
 * composer supplied at invoke.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.w8_2;

public final class StyledTextLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final long color;
    public final float fontSize;
    public final q3.l0_2 textStyle;

    /**
     * The changed argument is not kept; invoke uses a fixed value in its place.
     */
    public StyledTextLambda(androidx.compose.ui.Modifier modifier, String text, long color, float fontSize, q3.l0_2 textStyle, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).getClass();
        // Passes u2.j.A(28033) whatever changedBits holds; changedBits must still be an Integer,
        // or the cast above throws.
        int c = u2.j.A(28033);
        w8_2.c(
                modifier,
                text,
                color,
                fontSize,
                textStyle,
                cmp,
                c
        );
        return Unit.INSTANCE;
    }
}
