/*
 * Holds the same fully qualified ProductDetailViewModel name as a static string key, plus an
 * unassigned static field of that type.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

public final class ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel";

  static ProductDetailViewModel keepFieldType;
}
