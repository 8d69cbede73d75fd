/*
 * Holds the view model's fully qualified class name as a string key, and keepFieldType keeps the
 * type referenced.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

public final class StoreLocatorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel";
    static StoreLocatorDetailViewModel keepFieldType;
}
