/*
 * Routes taps to the support phone or email handler in OrderStoreDetailPageKt. Each handler
 * receives the captured Function1, the UIConfig and the clicked view.
 */
package com.seldetra.core.android.order.orderStoreDetail;

// Shared click listener; caseIndex selects which page handler runs.
public final class StoreDetailClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View p1) {
        // Index 0 runs the phone handler. Every other value, not only 1, runs the email handler.
        switch (caseIndex) {
            case 0: OrderStoreDetailPageKt.onSupportPhoneClick(function, config, p1); break;
            default: OrderStoreDetailPageKt.onSupportEmailClick(function, config, p1); break;
        }
    }
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 function;
    public final com.seldetra.core.android.common.config.UIConfig config;
    /**
     * Here caseIndex is the last constructor argument, unlike StoreDetailBindingFunction where it
     * comes first.
     */
    public StoreDetailClickListener(kotlin.jvm.functions.Function1 function, com.seldetra.core.android.common.config.UIConfig config, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.function = function;
        this.config = config;
    }
}
