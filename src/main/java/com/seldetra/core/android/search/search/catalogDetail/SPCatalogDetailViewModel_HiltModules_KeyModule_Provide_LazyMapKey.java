/*
 * Keeps the SPCatalogDetailViewModel class name as a string in lazyClassKeyName; the string must
 * match that class's package and name exactly.
 */
package com.seldetra.core.android.search.search.catalogDetail;

public final class SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
    public static String lazyClassKeyName;
    static SPCatalogDetailViewModel keepFieldType;
    
    public SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
    
    static {
        SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName = "com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel";
    }
}
