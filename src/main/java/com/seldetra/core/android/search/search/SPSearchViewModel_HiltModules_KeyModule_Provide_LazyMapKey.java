/*
 * Same content as the Binds key: SPSearchViewModel's class name string and a field of that type.
 */
package com.seldetra.core.android.search.search;

public final class SPSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
    static SPSearchViewModel keepFieldType;
    
    public static String lazyClassKeyName = "com.seldetra.core.android.search.search.SPSearchViewModel";
}
