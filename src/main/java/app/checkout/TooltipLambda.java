/*
 * Keeps every argument of one Dialogs.TitledLabel call and replays the call when invoked with a
 * Composer. The arguments are five strings, a message, an enabled flag, a value-change callback,
 * and click, dismiss and confirm callbacks. Only the stored values decide the call; the
 * invoke-time changed Integer does not.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.Dialogs;

public final class TooltipLambda implements Function2 {
    public final String text;
    public final String label;
    public final String subtitle;
    public final String helper;
    public final String hint;
    public final boolean enabled;
    public final String message;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final boolean required;
    /**
     * Bit 0 is set before u2.j.A, so 12 is passed in as 13.
     */
    public final int flags;
    /**
     * Runs through u2.j.A as is.
     */
    public final int changed;
    /**
     * Handed to TitledLabel raw as the last argument.
     */
    public final int defaults;

    public TooltipLambda(String text, String label, String subtitle, String helper, String hint, boolean enabled, String message, Function1 onValueChange, Function0 onClick, Function0 onDismiss, Function0 onConfirm, boolean required, int flags, int changed, int defaults) {
        this.text = text;
        this.label = label;
        this.subtitle = subtitle;
        this.helper = helper;
        this.hint = hint;
        this.enabled = enabled;
        this.message = message;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.required = required;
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
        // Argument order: the eleven stored inputs and required, then the Composer, then the two
        // derived ints and defaults.
        Dialogs.TitledLabel(text, label, subtitle, helper, hint, enabled, message, onValueChange, onClick, onDismiss, onConfirm, required, compose, changedValue, changedValue2, defaults);
        return Unit.INSTANCE;
    }
}
