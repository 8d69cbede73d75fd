/*
 * Keeps the view model's fully qualified class name as a string key, together with a static field
 * typed as that class.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

public final class ProductCategoryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ProductCategoryFilterViewModel keepFieldType;

    public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel";
}
