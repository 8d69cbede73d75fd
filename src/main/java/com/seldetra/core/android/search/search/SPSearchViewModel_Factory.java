/*
 * Dagger Provider that builds an SPSearchViewModel from a SearchSpringRepository provider and a
 * StoreRepository provider, passed to create in that order. get asks both providers each time and
 * returns a new view model through newInstance, so any caching of one instance is left to whoever
 * calls get.
 */
package com.seldetra.core.android.search.search;

import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class SPSearchViewModel_Factory implements Provider
{
    private final Provider spRepositoryProvider;
    private final Provider storeRepositoryProvider;
    
    private SPSearchViewModel_Factory(final Provider spRepositoryProvider, final Provider storeRepositoryProvider) {
        this.spRepositoryProvider = spRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }
    
    public static SPSearchViewModel_Factory create(final Provider provider, final Provider provider2) {
        return new SPSearchViewModel_Factory(provider, provider2);
    }
    
    /**
     * Direct constructor call, usable without any providers.
     */
    public static SPSearchViewModel newInstance(final SearchSpringRepository searchSpringRepository, final StoreRepository storeRepository) {
        return new SPSearchViewModel(searchSpringRepository, storeRepository);
    }
    
    @Override
    public SPSearchViewModel get() {
        return newInstance((SearchSpringRepository)this.spRepositoryProvider.get(), (StoreRepository)this.storeRepositoryProvider.get());
    }
}
