/*
 * Provider that builds a ProductCategoryFilterViewModel from a product repository and a store
 * repository. create stores the two providers. Each get call asks both providers for an instance
 * and passes the results to newInstance, so every call constructs a new view model.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class ProductCategoryFilterViewModel_Factory implements Provider {
    private final Provider productRepositoryProvider;
    private final Provider storeRepositoryProvider;

    private ProductCategoryFilterViewModel_Factory(Provider productRepositoryProvider, Provider storeRepositoryProvider) {
        this.productRepositoryProvider = productRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static ProductCategoryFilterViewModel_Factory create(Provider productRepositoryProvider, Provider storeRepositoryProvider) {
        return new ProductCategoryFilterViewModel_Factory(productRepositoryProvider, storeRepositoryProvider);
    }

    @Override
    public ProductCategoryFilterViewModel get() {
        // The product provider is queried before the store provider. A result of the wrong type
        // throws ClassCastException at the cast.
        return newInstance((ProductRepository) this.productRepositoryProvider.get(), (StoreRepository) this.storeRepositoryProvider.get());
    }

    /**
     * Lets callers that already hold both repositories build the view model without going through
     * the providers.
     */
    public static ProductCategoryFilterViewModel newInstance(ProductRepository productRepository, StoreRepository storeRepository) {
        return new ProductCategoryFilterViewModel(productRepository, storeRepository);
    }
}
