/*
 * Callbacks for in-store pick-up that pass nullable model objects rather than positions. They take
 * a ProductSize, or a StoreLocatorItems for opening, selecting or paying.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems

interface PickUpInventoryListener {
    fun actionSelectProductSize(size: ProductSize?)
    fun actionOpenStoreDetail(store: StoreLocatorItems?)
    fun actionSelectStoreForPickUp(store: StoreLocatorItems?)
    fun actionPickUpPayNow(store: StoreLocatorItems?)
}
