package com.seldetra.core.android.shopCatalogDetail;

/**
 * Holds the view model's fully qualified class name as a string key, beside a static field of that
 * view-model type.
 */
public final class ShopCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel";
    static ShopCatalogDetailViewModel keepFieldType;
}
