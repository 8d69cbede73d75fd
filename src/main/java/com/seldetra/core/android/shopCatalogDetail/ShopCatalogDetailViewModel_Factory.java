/*
 * Builds ShopCatalogDetailViewModel from a CategoryRepository provider: get fetches a repository
 * and passes it to newInstance, which calls the constructor.
 */
package com.seldetra.core.android.shopCatalogDetail;

import com.seldetra.core.android.product.repo.CategoryRepository;

import dagger.internal.Provider;

public final class ShopCatalogDetailViewModel_Factory implements Provider {
    private final Provider categoryRepositoryProvider;

    private ShopCatalogDetailViewModel_Factory(Provider provider) {
        this.categoryRepositoryProvider = provider;
    }

    public static ShopCatalogDetailViewModel_Factory create(Provider provider) {
        return new ShopCatalogDetailViewModel_Factory(provider);
    }

    /**
     * Static, so a caller that already holds a repository can skip the provider.
     */
    public static ShopCatalogDetailViewModel newInstance(CategoryRepository categoryRepository) {
        return new ShopCatalogDetailViewModel(categoryRepository);
    }

    @Override
    public ShopCatalogDetailViewModel get() {
        // Each get builds a new view model; nothing is cached here.
        return newInstance(
                (CategoryRepository) this.categoryRepositoryProvider.get()
        );
    }
}
