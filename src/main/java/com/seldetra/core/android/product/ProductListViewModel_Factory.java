package com.seldetra.core.android.product;

import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import pp.c_2;

/**
 * Builds a ProductListViewModel, pulling each repository from its provider on every get().
 */
public final class ProductListViewModel_Factory implements c_2<ProductListViewModel> {
  private final c_2<WishListRepository> wishListRepositoryProvider;

  private final c_2<ProductRepository> productRepositoryProvider;

  private final c_2<StoreRepository> storeRepositoryProvider;

  /**
   * Private. Obtain instances through create().
   */
  private ProductListViewModel_Factory(c_2<WishListRepository> wishListRepositoryProvider,
      c_2<ProductRepository> productRepositoryProvider,
      c_2<StoreRepository> storeRepositoryProvider) {
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public ProductListViewModel get() {
    // Argument order must match the ProductListViewModel constructor: wish list, product, store.
    return newInstance(wishListRepositoryProvider.get(), productRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  public static ProductListViewModel_Factory create(
      c_2<WishListRepository> wishListRepositoryProvider,
      c_2<ProductRepository> productRepositoryProvider,
      c_2<StoreRepository> storeRepositoryProvider) {
    return new ProductListViewModel_Factory(wishListRepositoryProvider, productRepositoryProvider, storeRepositoryProvider);
  }

  /**
   * Static, so a caller holding the repositories can build the view model without providers.
   */
  public static ProductListViewModel newInstance(WishListRepository wishListRepository,
      ProductRepository productRepository, StoreRepository storeRepository) {
    return new ProductListViewModel(wishListRepository, productRepository, storeRepository);
  }
}
