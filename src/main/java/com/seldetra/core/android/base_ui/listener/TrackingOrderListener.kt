/*
 * Callbacks for tracking orders, each keyed by a position. Opening a shipping order and opening a
 * store detail also pass nullable data objects.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData

interface TrackingOrderListener {
    fun openShippingOrder(position: Int, data: AdditionalParentData?)
    fun actionCancelOrderRequest(position: Int)
    fun actionOpenStoreDetail(position: Int, store: StoreLocatorItems?)
    fun actionOpenPickUpDescription(position: Int)
}
