/*
 * Function1 that binds one order row into a BaseRowOrderItemBinding, holding the row's item and an
 * onClick Function1 for the row's handler to use.
 */
package com.seldetra.core.android.order.ordersMain;

// Shared row binding callback; caseIndex selects online or store order rows.
public final class OrdersMainItemFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        // Both cases cast p1 to BaseRowOrderItemBinding and differ only in the item type. Index 0
        // calls bindOnlineOrderRow with an OrdersOnlineItem, while any other index calls
        // bindStoreOrderRow with an OrdersStoreItem. A mismatched item throws ClassCastException.
        switch (caseIndex) {
            case 0: return OrdersMainPageKt$OrdersMainPage$1$5$1$1$1.bindOnlineOrderRow((com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem) item, onClick, (com.seldetra.core.android.databinding.BaseRowOrderItemBinding) p1);
            default: {
                return OrdersMainPageKt$OrdersMainPage$1$5$2$1$1.bindStoreOrderRow((com.seldetra.core.android.trackingOrders.model.OrdersStoreItem) item, onClick, (com.seldetra.core.android.databinding.BaseRowOrderItemBinding) p1);
            }
        }
    }
    public final int caseIndex;
    public final Object item;
    public final kotlin.jvm.functions.Function1 onClick;
    public OrdersMainItemFunction(Object item, kotlin.jvm.functions.Function1 onClick, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.item = item;
        this.onClick = onClick;
    }
}
