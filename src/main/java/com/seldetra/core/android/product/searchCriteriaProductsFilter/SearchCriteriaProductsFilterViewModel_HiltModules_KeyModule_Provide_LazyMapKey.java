/*
 * Keeps the same fully qualified ViewModel name as the BindsModule key class as a string;
 * keepFieldType is declared but never set here.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

public final class SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel";
    static SearchCriteriaProductsFilterViewModel keepFieldType;
}
