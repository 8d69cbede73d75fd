/*
 * Holds the ViewModel's fully qualified class name as a string key; keepFieldType only references
 * the type and is never assigned here.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

public final class SearchCriteriaProductsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel";
    static SearchCriteriaProductsFilterViewModel keepFieldType;
}
