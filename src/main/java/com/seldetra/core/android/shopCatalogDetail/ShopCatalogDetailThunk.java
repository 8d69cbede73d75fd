/*
 * Adapts no-argument callbacks to Function0: selector 0 calls the search-click handler on the
 * fragment target, and any other selector passes target, as a Function0, to runDeferredAction.
 */
package com.seldetra.core.android.shopCatalogDetail;

import kotlin.jvm.functions.Function0;

public final class ShopCatalogDetailThunk implements Function0 {
    /**
     * Only 0 is special-cased; every other value goes to the default branch.
     */
    public final int selector;
    public final Object target;

    public ShopCatalogDetailThunk(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    // Dispatches to the no-argument lambda chosen by selector.
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ShopCatalogDetailFragment$onCreateView$1$1$1.onSearchClick((ShopCatalogDetailFragment) this.target);
            default:
                return ShopCatalogDetailPageKt.runDeferredAction((Function0) this.target);
        }
    }
}
