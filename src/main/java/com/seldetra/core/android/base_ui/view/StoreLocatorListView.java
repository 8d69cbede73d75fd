/*
 * Callbacks for a store list: the results of changing the user's store and of a pickup inventory
 * lookup, each with a StoreLocator, plus a confirmation.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.StoreLocator;

public abstract interface StoreLocatorListView extends BaseLoadDataView {

    void showChangeMyStoreResult(StoreLocator item);
    void showPickUpStoreInventoryResult(StoreLocator item);

    void confirChangeMyStore();
}
