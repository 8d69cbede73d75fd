/*
 * Function1 bound to one OrderStoreDetailFragment. Index 0 sets up the toolbar, indexes 1 to 3
 * handle phone, email and address clicks, and any other index handles link clicks.
 */
package com.seldetra.core.android.order.orderStoreDetail;

// Shared callback class; caseIndex selects which fragment callback runs.
public final class StoreDetailFragmentFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        // Cases 1 and up cast p1 to String before the handler runs, so a non-String argument
        // throws ClassCastException. Cases 0 to 3 go through
        // OrderStoreDetailFragment$onCreateView$1$1$1, while the default calls
        // OrderStoreDetailFragment.onLinkClick directly.
        switch (caseIndex) {
            case 0: return OrderStoreDetailFragment$onCreateView$1$1$1.setupToolbar(fragment, (com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar) p1);
            case 1: return OrderStoreDetailFragment$onCreateView$1$1$1.onPhoneClick(fragment, (java.lang.String) p1);
            case 2: return OrderStoreDetailFragment$onCreateView$1$1$1.onEmailClick(fragment, (java.lang.String) p1);
            case 3: return OrderStoreDetailFragment$onCreateView$1$1$1.onAddressClick(fragment, (java.lang.String) p1);
            default: {
                return OrderStoreDetailFragment.onLinkClick(fragment, (java.lang.String) p1);
            }
        }
    }
    public final int caseIndex;
    public final OrderStoreDetailFragment fragment;
    public StoreDetailFragmentFunction(OrderStoreDetailFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
