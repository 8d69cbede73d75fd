/*
 * Publishes ProductDetailViewModel's fully qualified class name as a static string, next to an
 * unassigned field of that type.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

public final class ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel";

  static ProductDetailViewModel keepFieldType;
}
