/*
 * Stores the inputs of one ProductFieldComponents.showDropdownField call and replays it when
 * invoked with a Composer. The inputs include the text and its change callback, an error flag, the
 * option list with its selection callback, and the colour and state objects.
 */
package app.checkout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final String label;
    public final boolean isError;
    /**
     * The List reference is stored as given, without copying.
     */
    public final List options;
    public final Function1 onSelect;
    public final String helper;
    public final boolean required;
    public final b2.p1_2 colors;
    public final b2.o1_2 state;

    public TextFieldLambda(String text, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, String label, boolean isError, List options, Function1 onSelect, String helper, boolean required, b2.p1_2 colors, b2.o1_2 state, int flags) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.isError = isError;
        this.options = options;
        this.onSelect = onSelect;
        this.helper = helper;
        this.required = required;
        this.colors = colors;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        // The int passed through u2.j.A is 385 on every call, whatever the invoke-time arguments
        // are.
        int flagsChanged = u2.j.A(385);
        // The Composer and the derived int follow state at the end of the list.
        ProductFieldComponents.showDropdownField(text, onValueChange, modifier, enabled, readOnly, label, isError, options, onSelect, helper, required, colors, state, compose, flagsChanged);
        return Unit.INSTANCE;
    }
}
