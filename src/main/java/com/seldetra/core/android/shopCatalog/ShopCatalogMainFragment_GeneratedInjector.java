/*
 * Interface that the fragment's Hilt component implements so Hilt_ShopCatalogMainFragment.inject
 * can populate a ShopCatalogMainFragment.
 */
package com.seldetra.core.android.shopCatalog;

public interface ShopCatalogMainFragment_GeneratedInjector {
  void injectShopCatalogMainFragment(ShopCatalogMainFragment shopCatalogMainFragment);
}
