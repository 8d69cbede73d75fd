/*
 * Carries the same class-name key string as the binds key class, paired with a static field typed
 * as the view model.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

public final class ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ProductCategoryFilterNextopiaViewModel keepFieldType;

    public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel";
}
