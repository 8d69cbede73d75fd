/*
 * Builds SPSearchFilterViewModel from three repository providers. get pulls a CategoryRepository,
 * a SearchSpringRepository and a StoreRepository and hands them, in that order, to newInstance,
 * which calls the constructor.
 */
package com.seldetra.core.android.search.search.filter;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class SPSearchFilterViewModel_Factory implements Provider
{
    /**
     * All three fields are raw Provider, so their contents are only checked by the casts in get.
     */
    private final Provider categoryRepositoryProvider;
    private final Provider spRepositoryProvider;
    private final Provider storeRepositoryProvider;
    
    private SPSearchFilterViewModel_Factory(final Provider categoryRepositoryProvider, final Provider spRepositoryProvider, final Provider storeRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.spRepositoryProvider = spRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }
    
    /**
     * Arguments are positional and share one type: category first, SearchSpring second, store
     * third; a swap compiles but fails with ClassCastException when get runs.
     */
    public static SPSearchFilterViewModel_Factory create(final Provider provider, final Provider provider2, final Provider provider3) {
        return new SPSearchFilterViewModel_Factory(provider, provider2, provider3);
    }
    
    /**
     * Static, so callers that already hold the repositories can build a view model without
     * providers.
     */
    public static SPSearchFilterViewModel newInstance(final CategoryRepository categoryRepository, final SearchSpringRepository searchSpringRepository, final StoreRepository storeRepository) {
        return new SPSearchFilterViewModel(categoryRepository, searchSpringRepository, storeRepository);
    }
    
    @Override
    public SPSearchFilterViewModel get() {
        // Each get asks every provider again, so whether repositories are shared depends on how
        // the providers were set up.
        return newInstance((CategoryRepository) this.categoryRepositoryProvider.get(), (SearchSpringRepository) this.spRepositoryProvider.get(), (StoreRepository) this.storeRepositoryProvider.get());
    }
}
