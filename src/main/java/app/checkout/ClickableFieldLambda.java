/*
 * Stores the inputs of one ProductFieldComponents.showClickableField call, including a main and a
 * secondary click callback, and replays the call with the given Composer each time it is invoked.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableFieldLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    public final String text;
    public final h5.c_2 size;
    public final Function0 onSecondaryClick;
    /**
     * The only int kept. invoke ORs in bit 0 and runs the result through u2.j.A, so 0 becomes
     * u2.j.A(1).
     */
    public final int flags;

    public ClickableFieldLambda(androidx.compose.ui.Modifier modifier, long color, boolean enabled, Function0 onClick, String text, h5.c_2 size, Function0 onSecondaryClick, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.text = text;
        this.size = size;
        this.onSecondaryClick = onSecondaryClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int flagsChanged = u2.j.A(this.flags | 1);
        // The Composer and the single derived int go last, after onSecondaryClick.
        ProductFieldComponents.showClickableField(modifier, color, enabled, onClick, text, size, onSecondaryClick, compose, flagsChanged);
        return Unit.INSTANCE;
    }
}
