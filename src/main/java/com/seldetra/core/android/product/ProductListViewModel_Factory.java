/*
 * Builds product list view models from three repository providers. create() stores the providers,
 * and each get() pulls one fresh value from each provider and passes them in constructor order:
 * wish list, product and then store.
 */
package com.seldetra.core.android.product;

import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class ProductListViewModel_Factory implements Provider<ProductListViewModel> {
  private final Provider<WishListRepository> wishListRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private ProductListViewModel_Factory(Provider<WishListRepository> wishListRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public ProductListViewModel get() {
    // A new view model is built on every call, using whatever each provider returns at that time.
    return newInstance(wishListRepositoryProvider.get(), productRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  public static ProductListViewModel_Factory create(
      Provider<WishListRepository> wishListRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new ProductListViewModel_Factory(wishListRepositoryProvider, productRepositoryProvider, storeRepositoryProvider);
  }

  /**
   * Builds the view model directly from already-resolved repositories, without any providers
   * involved.
   */
  public static ProductListViewModel newInstance(WishListRepository wishListRepository,
      ProductRepository productRepository, StoreRepository storeRepository) {
    return new ProductListViewModel(wishListRepository, productRepository, storeRepository);
  }
}
