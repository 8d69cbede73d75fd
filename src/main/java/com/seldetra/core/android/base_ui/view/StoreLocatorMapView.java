/*
 * Callbacks a store-locator map screen implements: plotting store points, showing one store's
 * details, switching to the list, and reporting a changed store.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.store.model.StoreLocatorItems;

public interface StoreLocatorMapView extends BaseLoadDataView {
    /**
     * Both arguments share the type StoreLocator, so the compiler cannot catch callers that swap
     * them.
     */
    void  showStoreLocatorPoints(StoreLocator storeLocator, StoreLocator listInterface);
    void showStorePointDetails(StoreLocatorItems storeLocatorItems, StoreLocator listInterface, StoreLocator storeLocator);

    void showStoreLocatorList();

    void showChangeMyStoreResult(StoreLocator storeLocator);
}
