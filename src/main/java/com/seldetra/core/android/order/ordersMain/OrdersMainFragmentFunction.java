/*
 * Function1 bound to one OrdersMainFragment. Each index forwards the argument to a callback in
 * OrdersMainFragment$onCreateView$1$1$1: toolbar setup, opening an online order, or opening a
 * store order.
 */
package com.seldetra.core.android.order.ordersMain;

// Shared callback class; caseIndex selects which fragment callback runs.
public final class OrdersMainFragmentFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        // Index 0 expects an SSToolbar, and 1 opens an online order. Any higher index, for example
        // 5, falls to the default and opens a store order with p1 cast to String.
        switch (caseIndex) {
            case 0: return OrdersMainFragment$onCreateView$1$1$1.setupToolbar(fragment, (com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar) p1);
            case 1: return OrdersMainFragment$onCreateView$1$1$1.openOnlineOrder(fragment, (java.lang.String) p1);
            default: {
                return OrdersMainFragment$onCreateView$1$1$1.openStoreOrder(fragment, (java.lang.String) p1);
            }
        }
    }
    public final int caseIndex;
    public final OrdersMainFragment fragment;
    public OrdersMainFragmentFunction(OrdersMainFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
