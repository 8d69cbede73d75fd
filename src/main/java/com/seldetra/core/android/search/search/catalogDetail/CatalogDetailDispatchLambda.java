/*
 * One Function1 class serves three SPCatalogDetailFragment callbacks. The constructor fixes a case
 * number and the fragment, and each invoke casts its argument to the type that case expects before
 * passing the fragment and the argument on.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function1;

public final class CatalogDetailDispatchLambda implements Function1 {
    /**
     * 0 expects an SSToolbar and 1 a Category; every other value, negatives included, falls to the
     * String case.
     */
    public final int caseId;
    public final SPCatalogDetailFragment fragment;

    public CatalogDetailDispatchLambda(SPCatalogDetailFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    // Forwards to the lambda body selected by caseId.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return SPCatalogDetailFragment$onCreateView$1$1$1.createToolbar$lambda$5$lambda$4(this.fragment, (SSToolbar) obj);
            case 1:
                return SPCatalogDetailFragment$onCreateView$1$1$1.onCreateView$lambda$3$lambda$2$lambda$0(this.fragment, (Category) obj);
            default:
                return SPCatalogDetailFragment.viewModelListener$lambda$10$lambda$6(this.fragment, (String) obj);
        }
    }
}
