/*
 * Holds SPSearchSortingViewModel's class name as a string key, plus a field whose type keeps that
 * class referenced.
 */
package com.seldetra.core.android.search.search.sorting;

public final class SPSearchSortingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel";
    static SPSearchSortingViewModel keepFieldType;
}
