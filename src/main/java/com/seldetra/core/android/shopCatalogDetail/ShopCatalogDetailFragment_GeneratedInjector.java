/*
 * Declares the single method that injects a ShopCatalogDetailFragment's fields.
 */
package com.seldetra.core.android.shopCatalogDetail;

public interface ShopCatalogDetailFragment_GeneratedInjector {
    void injectShopCatalogDetailFragment(ShopCatalogDetailFragment shopCatalogDetailFragment);
}
