/*
 * Deferred action that, when invoked, passes the stored shipping method and store to the onSelect
 * callback and returns Unit, so one click handler carries both values.
 */
package app.shipping;

import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShippingMethodSelectAction implements Function0
{
    public final Function2 onSelect;
    public final ShippingMethodItem method;
    public final StoreLocatorItems store;

    public ShippingMethodSelectAction(final Function2 onSelect, final ShippingMethodItem method, final StoreLocatorItems store) {
        this.onSelect = onSelect;
        this.method = method;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // Neither value is checked here; onSelect receives exactly what the constructor was given.
        this.onSelect.invoke(this.method, this.store);
        return Unit.INSTANCE;
    }
}
