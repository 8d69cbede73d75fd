/*
 * Keeps the inputs of one Dialogs.PromptDialog call and replays the call when invoked with a
 * Composer. The inputs are five strings, an enabled flag, click and value-change callbacks, and a
 * required switch.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.Dialogs;

public final class LabelLambda implements Function2 {
    public final String text;
    public final String label;
    public final String subtitle;
    public final String helper;
    public final String hint;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final boolean required;
    /**
     * Gets bit 0 set and passes through u2.j.A before the call, so 10 becomes 11 first.
     */
    public final int flags;
    /**
     * Handed to PromptDialog raw as the last argument, with no u2.j.A step.
     */
    public final int changed;

    public LabelLambda(String text, String label, String subtitle, String helper, String hint, boolean enabled, Function0 onClick, Function1 onValueChange, boolean required, int flags, int changed) {
        this.text = text;
        this.label = label;
        this.subtitle = subtitle;
        this.helper = helper;
        this.hint = hint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.required = required;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int changedValue = u2.j.A(this.flags | 1);
        // The Composer is placed after required, ahead of the two int arguments.
        Dialogs.PromptDialog(text, label, subtitle, helper, hint, enabled, onClick, onValueChange, required, compose, changedValue, this.changed);
        return Unit.INSTANCE;
    }
}
