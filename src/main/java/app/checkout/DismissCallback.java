/*
 * Reports a chosen string to onSelect, then sets valueState to false and returns Unit.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissCallback implements Function0 {

    public final int kind;
    public final Function1 onSelect;
    public final String value;
    public final androidx.compose.runtime.MutableState valueState;

    public DismissCallback(Function1 onSelect, String value, androidx.compose.runtime.MutableState valueState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.value = value;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        Unit result;
        // Both branches perform the same two steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                // The callback runs before the state is cleared, so if onSelect throws, valueState
                // keeps its previous value.
                onSelect.invoke(value);
                valueState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            default:
                onSelect.invoke(value);
                valueState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
