/*
 * Adapts the two-argument store-selection callback into a one-argument click handler by fixing the
 * filter-selection flag given at construction.
 */
package com.seldetra.core.android.store.storeLocatorMain

import com.seldetra.core.android.store.model.StoreLocatorItems

internal class StoreLocatorListItemClick(
    private val onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    private val isFilterSelection: Boolean
): Function1<StoreLocatorItems, Unit> {
    override fun invoke(storeItem: StoreLocatorItems) {
        onSelectStore(storeItem, isFilterSelection)
    }
}
