package com.seldetra.core.android.search.search.sorting;

import com.seldetra.core.android.product.repo.CategoryRepository;

import providers.ValueProvider;

/**
 * Each get() builds a new view model. The repository is pulled from its provider at that call, not
 * at create().
 */
public final class SPSearchSortingViewModel_Factory implements ValueProvider {
    private final ValueProvider categoryRepositoryProvider;

    private SPSearchSortingViewModel_Factory(ValueProvider provider) {
        this.categoryRepositoryProvider = provider;
    }

    public static SPSearchSortingViewModel_Factory create(ValueProvider provider) {
        return new SPSearchSortingViewModel_Factory(provider);
    }

    /**
     * Lets callers that already hold a repository build the view model without a provider.
     */
    public static SPSearchSortingViewModel newInstance(CategoryRepository categoryRepository) {
        return new SPSearchSortingViewModel(categoryRepository);
    }

    @Override
    public SPSearchSortingViewModel get() {
        return newInstance((CategoryRepository) this.categoryRepositoryProvider.get());
    }
}
