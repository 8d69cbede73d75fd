/*
 * Carries the same class-name string as the BindsModule key holder, here for KeyModule's provide
 * method.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

public final class ProductDetailViewModelDeprecated_HiltModules_KeyModule_Provide_LazyMapKey {
    static ProductDetailViewModelDeprecated keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated";
}
