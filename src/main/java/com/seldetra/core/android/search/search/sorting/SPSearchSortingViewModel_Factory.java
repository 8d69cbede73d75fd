/*
 * Dagger provider that builds a new SPSearchSortingViewModel on every get, taking its
 * CategoryRepository from the wrapped provider.
 */
package com.seldetra.core.android.search.search.sorting;

import com.seldetra.core.android.product.repo.CategoryRepository;

import dagger.internal.Provider;

public final class SPSearchSortingViewModel_Factory implements Provider {
    private final Provider categoryRepositoryProvider;

    private SPSearchSortingViewModel_Factory(Provider provider) {
        this.categoryRepositoryProvider = provider;
    }

    public static SPSearchSortingViewModel_Factory create(Provider provider) {
        return new SPSearchSortingViewModel_Factory(provider);
    }

    /**
     * Static so callers holding a repository can build the view model without a provider.
     */
    public static SPSearchSortingViewModel newInstance(CategoryRepository categoryRepository) {
        return new SPSearchSortingViewModel(categoryRepository);
    }

    @Override
    public SPSearchSortingViewModel get() {
        // The repository provider is queried on each call and its result cast to
        // CategoryRepository.
        return newInstance((CategoryRepository) this.categoryRepositoryProvider.get());
    }
}
