/*
 * Holds the view model's fully qualified class name as a string key, alongside a static field
 * declared with the view model type.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

public final class ProductCategoryFilterNextopiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ProductCategoryFilterNextopiaViewModel keepFieldType;

    public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel";
}
