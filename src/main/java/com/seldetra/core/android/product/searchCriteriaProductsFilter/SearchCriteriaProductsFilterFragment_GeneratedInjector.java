/*
 * Injector contract the Hilt base class casts its component to when injecting
 * SearchCriteriaProductsFilterFragment.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

public interface SearchCriteriaProductsFilterFragment_GeneratedInjector {
    void injectSearchCriteriaProductsFilterFragment(final SearchCriteriaProductsFilterFragment p0);
}
