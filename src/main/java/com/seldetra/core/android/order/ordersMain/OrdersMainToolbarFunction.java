/*
 * Function1 whose captured target changes type with caseIndex. For 0 it is a Function1 used by
 * OrdersMainPageKt.setupToolbar with an SSToolbar argument; otherwise it is a MutableState updated
 * from a String argument.
 */
package com.seldetra.core.android.order.ordersMain;

// Shared callback class; caseIndex selects toolbar setup or state update.
public final class OrdersMainToolbarFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        // Any nonzero index, not only 1, takes the state-update branch, so the target must then be
        // a MutableState.
        switch (caseIndex) {
            case 0:
                return OrdersMainPageKt.setupToolbar((kotlin.jvm.functions.Function1) target, (com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar) p1);
            default: {
                return OrdersMainPageKt.updateState((androidx.compose.runtime.MutableState) target, (java.lang.String) p1);
            }
        }
    }
    public final int caseIndex;
    public final Object target;
    public OrdersMainToolbarFunction(int caseIndex, Object target) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
