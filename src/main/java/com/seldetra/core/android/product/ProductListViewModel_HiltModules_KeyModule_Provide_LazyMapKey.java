/*
 * Holds the class name used as the key module's lazy map key.
 */
package com.seldetra.core.android.product;

public final class ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.product.ProductListViewModel";
}
