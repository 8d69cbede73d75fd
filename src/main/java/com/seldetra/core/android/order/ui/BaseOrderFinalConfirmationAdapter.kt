/*
 * Renders the order confirmation and order tracking list, whose items are of mixed types, by
 * handing each element of a List<Any> to one of eleven adapter delegates. The delegates library
 * asks them in the order they are passed to the constructor. When two delegates could claim the
 * same item, the earlier one renders it.
 */
package com.seldetra.core.android.order.ui

import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.common.adapterDelegate.orderInfoDelegate
import com.seldetra.core.android.common.adapterDelegate.orderNormalTextDelegate
import com.seldetra.core.android.common.adapterDelegate.orderProductItemDelegate
import com.seldetra.core.android.common.adapterDelegate.orderQuestionDelegate
import com.seldetra.core.android.common.adapterDelegate.orderStoreDelegate
import com.seldetra.core.android.common.adapterDelegate.orderThanksDelegate
import com.seldetra.core.android.common.adapterDelegate.sectionHeaderDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingOrderItemDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingOrderItemDetailDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingOrderPickUpstoreDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingTitleDelegate

/**
 * The two listeners and the single RequestOptions are shared. The product, store and pick-up
 * delegates all load images with imageOption, and tap handling is split between the
 * final-confirmation listener and the tracking listener.
 */
class BaseOrderFinalConfirmationAdapter(
    trackingOrderListener: TrackingOrderListener,
    orderFinalConfirmationListener: OrderFinalConfirmationListener,
    imageOption: RequestOptions
) : ListDelegationAdapter<List<Any>>(
    orderThanksDelegate(),
    sectionHeaderDelegate(),
    orderProductItemDelegate(orderFinalConfirmationListener, imageOption),
    orderInfoDelegate(),
    orderQuestionDelegate(orderFinalConfirmationListener),
    orderNormalTextDelegate(),
    trackingTitleDelegate(),
    orderStoreDelegate(trackingOrderListener,imageOption),
    trackingOrderPickUpstoreDelegate(trackingOrderListener, imageOption),
    trackingOrderItemDetailDelegate(trackingOrderListener),
    trackingOrderItemDelegate(trackingOrderListener)
)
