/*
 * Builds WishListViewModel instances for Dagger. Each get() call pulls a WishListRepository from
 * the wrapped provider and constructs a fresh view model. newInstance builds one directly from a
 * repository the caller already holds.
 */
package com.seldetra.core.android.profile.wishList;

import com.seldetra.core.android.product.repo.WishListRepository;

import dagger.internal.Provider;

public final class WishListViewModel_Factory implements Provider {
    private final Provider wishListRepositoryProvider;
    
    private WishListViewModel_Factory(Provider wishListRepositoryProvider) {
        this.wishListRepositoryProvider = wishListRepositoryProvider;
    }
    
    @Override
    public WishListViewModel get() {
        // The cast expects the untyped provider to yield a WishListRepository; any other object
        // fails here with ClassCastException.
        return newInstance((WishListRepository) wishListRepositoryProvider.get());
    }
    
    public static WishListViewModel_Factory create(Provider wishListRepositoryProvider) {
        return new WishListViewModel_Factory(wishListRepositoryProvider);
    }
    
    public static WishListViewModel newInstance(WishListRepository wishListRepository) {
        return new WishListViewModel(wishListRepository);
    }
}
