/*
 * Turns a ShopCatalogMainFragment and a case index into a one-argument Kotlin function, so one
 * class can serve the fragment's toolbar, text and category callbacks.
 */
package com.seldetra.core.android.shopCatalog;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function1;

// Dispatches a single-argument fragment callback, chosen by caseIndex.
public final class ShopCatalogMainFragmentCallback implements Function1 {
    public final int caseIndex;
    public final ShopCatalogMainFragment fragment;

    public ShopCatalogMainFragmentCallback(ShopCatalogMainFragment shopCatalogMainFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = shopCatalogMainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        ShopCatalogMainFragment shopCatalogMainFragment = this.fragment;
        switch (index) {
            case 0:
                return ShopCatalogMainFragment$onCreateView$1$1$1.onCreateView$lambda$4$lambda$1(shopCatalogMainFragment, (SSToolbar) obj);
            case 1:
                return ShopCatalogMainFragment$onCreateView$1$1$1.onCreateView$lambda$5(shopCatalogMainFragment, (String) obj);
            case 2:
                return ShopCatalogMainFragment$onCreateView$1$1$1.onCreateView$lambda$6(shopCatalogMainFragment, (Category) obj);
            // Every index not listed above ends here and treats the argument as text.
            default:
                return ShopCatalogMainFragment.onTextEvent(shopCatalogMainFragment, (String) obj);
        }
    }
}
