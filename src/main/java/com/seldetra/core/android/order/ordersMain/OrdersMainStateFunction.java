/*
 * Function1 that fills a LazyListScope with one order list. It passes the captured owner and
 * onResult to OrdersMainPageKt.onlineOrdersList for index 0, or to storeOrdersList for any other
 * index.
 */
package com.seldetra.core.android.order.ordersMain;

// Shared list content callback; caseIndex selects which order list is built.
public final class OrdersMainStateFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        // p1 is cast to LazyListScope in both cases, so this object only fits a slot that invokes
        // it with a lazy list scope.
        switch (caseIndex) {
            case 0: { kotlin.jvm.functions.Function1 handler = onResult;
                androidx.compose.foundation.lazy.LazyListScope lazyScope = (androidx.compose.foundation.lazy.LazyListScope) p1;
                return OrdersMainPageKt.onlineOrdersList(owner, handler, lazyScope); }
            default: { kotlin.jvm.functions.Function1 handler = onResult;
                androidx.compose.foundation.lazy.LazyListScope lazyScope = (androidx.compose.foundation.lazy.LazyListScope) p1;
                return OrdersMainPageKt.storeOrdersList(owner, handler, lazyScope); }
        }
    }
    public final int caseIndex;
    /**
     * Passed unchanged to whichever list builder runs.
     */
    public final na.b_2 owner;
    public final kotlin.jvm.functions.Function1 onResult;
    public OrdersMainStateFunction(na.b_2 owner, kotlin.jvm.functions.Function1 onResult, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.onResult = onResult;
    }
}
