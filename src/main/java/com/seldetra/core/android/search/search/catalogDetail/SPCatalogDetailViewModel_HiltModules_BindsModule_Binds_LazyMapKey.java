/*
 * Stores the fully qualified name of SPCatalogDetailViewModel in lazyClassKeyName as a string key;
 * keepFieldType only references the type and is never assigned here.
 */
package com.seldetra.core.android.search.search.catalogDetail;

public final class SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
    public static String lazyClassKeyName;
    static SPCatalogDetailViewModel keepFieldType;
    
    public SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    }
    
    static {
        SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName = "com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel";
    }
}
