/*
 * Adapts four one-argument callbacks to a single Function1 type. selector picks the callback, and
 * target is the fragment in the first three cases or, in the last, another Function1 that is
 * handed to invokeToolbarConfig.
 */
package com.seldetra.core.android.shopCatalogDetail;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function1;

public final class ShopCatalogDetailFunction implements Function1 {
    /**
     * 0 means toolbar ready, 1 means category click and 2 means unauthorized; any other value
     * takes the toolbar-config branch.
     */
    public final int selector;
    /**
     * Its required type depends on selector; a mismatch shows up as ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object target;

    public ShopCatalogDetailFunction(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    // Dispatches to the one-argument lambda chosen by selector.
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ShopCatalogDetailFragment$onCreateView$1$1$1.onToolbarReady((ShopCatalogDetailFragment) this.target, (SSToolbar) obj);
            case 1:
                return ShopCatalogDetailFragment$onCreateView$1$1$1.onCategoryClick((ShopCatalogDetailFragment) this.target, (Category) obj);
            case 2:
                return ShopCatalogDetailFragment.onUnauthorized((ShopCatalogDetailFragment) this.target, (String) obj);
            default:
                return ShopCatalogDetailPageKt.invokeToolbarConfig((Function1) this.target, (SSToolbar) obj);
        }
    }
}
