/*
 * Stores the fully qualified SPSearchFilterViewModel class name as a string key; keepFieldType
 * only refers to the type.
 */
package com.seldetra.core.android.search.search.filter;

public final class SPSearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
    public static String lazyClassKeyName;
    static SPSearchFilterViewModel keepFieldType;
    
    static {
        SPSearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName = "com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel";
    }
}
