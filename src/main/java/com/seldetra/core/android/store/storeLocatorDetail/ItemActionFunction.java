/*
 * Binds a StoreLocatorItems and a store-selection callback into a no-argument Kotlin function.
 * Each invoke routes the pair, by kind, through one of three static page helpers or straight to
 * the callback.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Dispatches to one of several item callbacks, selected by kind.
public final class ItemActionFunction implements Function0 {
    public final StoreLocatorItems $item;
    public final Function1 $onStoreSelected;
    public final int kind;

    /**
     * The constructor takes the callback, then the item, then the kind.
     */
    public ItemActionFunction(Function1 function1, StoreLocatorItems storeLocatorItems, int kind) {
        this.kind = kind;
        this.$onStoreSelected = function1;
        this.$item = storeLocatorItems;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$9$lambda$4$lambda$2(this.$onStoreSelected, this.$item);
            case 1:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$10$lambda$5$lambda$3(this.$onStoreSelected, this.$item);
            case 2:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$11$lambda$9$lambda$4$lambda$2(this.$onStoreSelected, this.$item);
            // Any kind other than 0, 1 or 2 skips the helpers, calls the callback with the item
            // directly and returns Unit.
            default:
                this.$onStoreSelected.invoke(this.$item);
                return Unit.INSTANCE;
        }
    }
}
