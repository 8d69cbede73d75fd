/*
 * Holds the same class-name key as the BindsModule key holder, here for the KeyModule provide
 * method.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

public final class StoreLocatorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel";
    static StoreLocatorDetailViewModel keepFieldType;
}
