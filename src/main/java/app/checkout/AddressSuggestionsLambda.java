/*
 * Captures the eight arguments of a DropdownKt.DropdownSelector call. Each invoke replays them,
 * unchanged, with the composer supplied at that call.
 */
package app.checkout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressSuggestionsLambda implements Function2 {

    public final List items;
    public final String query;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final String placeholder;
    public final boolean showError;

    /**
     * The trailing changed argument is not kept; invoke always passes the result of u2.j.A(24577)
     * instead.
     */
    public AddressSuggestionsLambda(List items, String query, Function1 onValueChange, androidx.compose.ui.Modifier modifier, String label, boolean enabled, String placeholder, boolean showError, int changed) {
        this.items = items;
        this.query = query;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.showError = showError;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).getClass();
        // changedBits must be an Integer or the cast above throws; its value never reaches
        // DropdownSelector.
        int c = u2.j.A(24577);
        DropdownKt.DropdownSelector(
                items,
                query,
                onValueChange,
                modifier,
                label,
                enabled,
                placeholder,
                showError,
                cmp,
                c
        );
        return Unit.INSTANCE;
    }
}
