/*
 * One Function1 class stands in for four binding callbacks of the store detail page. Each call
 * forwards the captured payload and the argument to a function in OrderStoreDetailPageKt, casting
 * both to the types that function expects.
 */
package com.seldetra.core.android.order.orderStoreDetail;

// Shared view binding callback; caseIndex selects which binding is filled.
public final class StoreDetailBindingFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        // Index 0 binds the order total, 1 sets up the toolbar, and 2 binds the thanks row; any
        // other index binds a product item. For example, caseIndex 2 with a String payload and a
        // RowOrderThanksBinding argument calls bindOrderThanks. A mismatched type throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                return OrderStoreDetailPageKt.bindOrderTotal((u2.p2_2) payload, (com.seldetra.core.android.databinding.BaseStoreOrderTotalBinding) p1);
            case 1:
                return OrderStoreDetailPageKt.setupToolbar((kotlin.jvm.functions.Function1) payload, (com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar) p1);
            case 2:
                return OrderStoreDetailPageKt.bindOrderThanks((java.lang.String) payload, (com.seldetra.core.android.databinding.RowOrderThanksBinding) p1);
            default: {
                return OrderStoreDetailPageKt.bindProductItem((com.seldetra.core.android.trackingOrders.model.OrdersStoreProduct) payload, (com.seldetra.core.android.databinding.RowOrderProductItemBinding) p1);
            }
        }
    }
    public final int caseIndex;
    public final Object payload;
    public StoreDetailBindingFunction(int caseIndex, Object payload) {
        super();
        this.caseIndex = caseIndex;
        this.payload = payload;
    }
}
