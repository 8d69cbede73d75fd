/*
 * Function0 whose captured target is an OrdersMainFragment for index 0, which runs its back click.
 * For any other index it is a Function0 handed to OrdersMainPageKt.invokeCallback.
 */
package com.seldetra.core.android.order.ordersMain;

// Shared no-argument callback class; caseIndex selects the target.
public final class OrdersMainFunction0 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return OrdersMainFragment$onCreateView$1$1$1.onBackClick((OrdersMainFragment) target);
            default: {
                return OrdersMainPageKt.invokeCallback((kotlin.jvm.functions.Function0) target);
            }
        }
    }
    public final int caseIndex;
    /**
     * Typed as Object so one field serves both cases; a target that does not match caseIndex fails
     * at invoke time.
     */
    public final Object target;
    public OrdersMainFunction0(int caseIndex, Object target) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
