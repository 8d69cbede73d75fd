package com.seldetra.core.android.trackingOrders.ui.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.common.adapterDelegate.shippingDateDelegate
import com.seldetra.core.android.common.adapterDelegate.shippingItemTrackDelegate
import com.seldetra.core.android.common.adapterDelegate.shippingTitleDelegate

/**
 * The tracking sheet's list: the shipment title, then each day and its tracking events.
 */
class ShippingOrderAdapter(
    listener: ShippingTrackingListener
) : ListDelegationAdapter<List<Any>>(
    shippingTitleDelegate(listener),
    shippingDateDelegate(),
    shippingItemTrackDelegate()
)
