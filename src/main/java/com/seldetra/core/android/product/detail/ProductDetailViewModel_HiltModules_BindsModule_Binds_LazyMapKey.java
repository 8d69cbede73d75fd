/*
 * Holds the view model's fully qualified class name as a string key, alongside a field typed to
 * that class.
 */
package com.seldetra.core.android.product.detail;

public final class ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static
  String lazyClassKeyName = "com.seldetra.core.android.product.detail.ProductDetailViewModel";
    static ProductDetailViewModel keepFieldType;
}
