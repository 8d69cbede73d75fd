/*
 * Builds ProductCategoryFilterNextopiaViewModel from two providers. create stores a product
 * repository provider and a store repository provider. Each get call asks both providers for a
 * value and constructs a new view model, so no instance is cached here.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class ProductCategoryFilterNextopiaViewModel_Factory implements Provider {
    private final Provider productRepositoryProvider;
    private final Provider storeRepositoryProvider;

    /**
     * Private, so create is the only way code outside this class obtains a factory.
     */
    private ProductCategoryFilterNextopiaViewModel_Factory(Provider productRepositoryProvider, Provider storeRepositoryProvider) {
        this.productRepositoryProvider = productRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static ProductCategoryFilterNextopiaViewModel_Factory create(Provider productRepositoryProvider, Provider storeRepositoryProvider) {
        return new ProductCategoryFilterNextopiaViewModel_Factory(productRepositoryProvider, storeRepositoryProvider);
    }

    public static ProductCategoryFilterNextopiaViewModel newInstance(ProductRepository productRepository, StoreRepository storeRepository) {
        return new ProductCategoryFilterNextopiaViewModel(productRepository, storeRepository);
    }

    @Override // dagger.internal.Provider
    public ProductCategoryFilterNextopiaViewModel get() {
        // Provider results are cast without checks, so a provider of the wrong type fails here
        // with ClassCastException; the product repository is requested before the store
        // repository.
        return newInstance((ProductRepository) this.productRepositoryProvider.get(), (StoreRepository) this.storeRepositoryProvider.get());
    }
}
