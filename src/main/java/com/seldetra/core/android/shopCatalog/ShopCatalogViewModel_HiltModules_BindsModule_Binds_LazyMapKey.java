/*
 * Holds the ShopCatalogViewModel class name as a string key for the BindsModule binding, with a
 * static field of that type.
 */
package com.seldetra.core.android.shopCatalog;

public final class ShopCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopCatalogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.shopCatalog.ShopCatalogViewModel";
}
