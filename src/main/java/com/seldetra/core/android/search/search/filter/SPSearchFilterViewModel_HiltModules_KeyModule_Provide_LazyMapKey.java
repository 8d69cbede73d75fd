/*
 * Keeps the SPSearchFilterViewModel class name in lazyClassKeyName; it must match that class's
 * package and name exactly.
 */
package com.seldetra.core.android.search.search.filter;

public final class SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
    public static String lazyClassKeyName;
    static SPSearchFilterViewModel keepFieldType;
    
    static {
        SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName = "com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel";
    }
}
