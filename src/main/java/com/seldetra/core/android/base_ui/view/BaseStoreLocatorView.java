/*
 * Screen callbacks that show a StoreLocator as a list or as map points, or one item's details.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.store.model.StoreLocatorItems;

public interface BaseStoreLocatorView {
    void showStoreLocatorList(StoreLocator result);

    void showStoreLocatorPoints(StoreLocator result);

    void showStorePointDetails(StoreLocatorItems clike);
}
