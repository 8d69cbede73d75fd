/*
 * Exposes the view model's fully qualified class name as the static string lazyClassKeyName, with
 * a static keepFieldType field of that type.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

public final class ProductDetailViewModelDeprecated_HiltModules_BindsModule_Binds_LazyMapKey {
    static ProductDetailViewModelDeprecated keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated";
}
