/*
 * Dagger provider that builds a SearchCriteriaProductsFilterViewModel from a category repository
 * and a search repository, each taken from its own provider. Instances come only from create, and
 * every get asks both providers again and constructs a new ViewModel, so any sharing of
 * repositories depends on the providers' scope.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

import dagger.internal.Provider;

public final class SearchCriteriaProductsFilterViewModel_Factory implements Provider<SearchCriteriaProductsFilterViewModel> {
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<SearchSpringRepository> spRepositoryProvider;

    private SearchCriteriaProductsFilterViewModel_Factory(final Provider<CategoryRepository> categoryRepositoryProvider, final Provider<SearchSpringRepository> spRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.spRepositoryProvider = spRepositoryProvider;
    }

    public static SearchCriteriaProductsFilterViewModel_Factory create(final Provider<CategoryRepository> categoryRepositoryProvider, final Provider<SearchSpringRepository> spRepositoryProvider) {
        return new SearchCriteriaProductsFilterViewModel_Factory(categoryRepositoryProvider, spRepositoryProvider);
    }

    /**
     * Builds directly from repositories already in hand, without touching any provider.
     */
    public static SearchCriteriaProductsFilterViewModel newInstance(final CategoryRepository categoryRepository, final SearchSpringRepository searchSpringRepository) {
        return new SearchCriteriaProductsFilterViewModel(categoryRepository, searchSpringRepository);
    }

    public SearchCriteriaProductsFilterViewModel get() {
        // The category repository is fetched before the search repository, matching the
        // constructor's argument order.
        return newInstance(this.categoryRepositoryProvider.get(), this.spRepositoryProvider.get());
    }
}
