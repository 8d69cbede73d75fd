/*
 * Keeps SPSearchViewModel's fully qualified class name as a string, plus a static field of that
 * type.
 */
package com.seldetra.core.android.search.search;

public final class SPSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
    static SPSearchViewModel keepFieldType;
    
    public static String lazyClassKeyName = "com.seldetra.core.android.search.search.SPSearchViewModel";
}
