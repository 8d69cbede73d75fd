/*
 * Pairs a StoreLocatorItems with a chosen ProductSize; both come from the constructor and either
 * can be replaced later through its setter.
 */
package com.seldetra.core.android.base_ui.event;

import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.store.model.StoreLocatorItems;

public class EventSelectStoreForAddToCart {
    private StoreLocatorItems storeLocatorItems;
    /**
     * Filled from the constructor parameter productSize; null is stored as given, since nothing is
     * checked.
     */
    private ProductSize selectedSize;

    public EventSelectStoreForAddToCart(StoreLocatorItems storeLocatorItems, ProductSize productSize) {
        this.storeLocatorItems = storeLocatorItems;
        this.selectedSize = productSize;
    }

    public ProductSize getSelectedSize() {
        return selectedSize;
    }

    public StoreLocatorItems getStoreLocatorItems() {
        return storeLocatorItems;
    }


    public void setSelectedSize(ProductSize selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setStoreLocatorItems(StoreLocatorItems storeLocatorItems) {
        this.storeLocatorItems = storeLocatorItems;
    }
}
