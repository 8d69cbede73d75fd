/*
 * Function0 with one captured target whose type depends on caseIndex. For 0 it is the
 * OrderStoreDetailFragment whose back click runs; for any other index it is a Function0 passed to
 * OrderStoreDetailPageKt.invokeCallback.
 */
package com.seldetra.core.android.order.orderStoreDetail;

// Shared no-argument callback class; caseIndex selects the target.
public final class StoreDetailFunction0 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return OrderStoreDetailFragment$onCreateView$1$1$1.onBackClick((OrderStoreDetailFragment) target);
            default: {
                return OrderStoreDetailPageKt.invokeCallback((kotlin.jvm.functions.Function0) target);
            }
        }
    }
    public final int caseIndex;
    /**
     * Typed as Object because the two cases need different types; the cast is checked only when
     * invoke runs.
     */
    public final Object target;
    public StoreDetailFunction0(int caseIndex, Object target) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
