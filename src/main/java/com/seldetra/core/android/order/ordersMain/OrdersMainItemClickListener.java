/*
 * Click listener for one order row, holding the row's item and an onClick Function1. Index 0
 * treats the item as an OrdersOnlineItem, and any other index treats it as an OrdersStoreItem.
 */
package com.seldetra.core.android.order.ordersMain;

// Shared row click listener; caseIndex selects online or store order handling.
public final class OrdersMainItemClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View p1) {
        // Each handler receives the item, the callback and the clicked view. If caseIndex and the
        // item's real type disagree, the cast throws ClassCastException before the handler runs.
        switch (caseIndex) {
            case 0: OrdersMainPageKt$OrdersMainPage$1$5$1$1$1.onOnlineOrderClick((com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem) item, onClick, p1); break;
            default: OrdersMainPageKt$OrdersMainPage$1$5$2$1$1.onStoreOrderClick((com.seldetra.core.android.trackingOrders.model.OrdersStoreItem) item, onClick, p1); break;
        }
    }
    public final int caseIndex;
    public final Object item;
    public final kotlin.jvm.functions.Function1 onClick;
    public OrdersMainItemClickListener(Object item, kotlin.jvm.functions.Function1 onClick, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.item = item;
        this.onClick = onClick;
    }
}
