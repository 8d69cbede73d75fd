/*
 * Supplies GroupProductDetailViewModel instances to Dagger, reading a ProductRepository from its
 * provider on every get call. create wraps a repository provider in a new factory, and newInstance
 * builds the view model directly from a repository. Each get call builds a new view model; nothing
 * is cached here.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import dagger.internal.Provider;

import com.seldetra.core.android.product.repo.ProductRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupProductDetailViewModel_Factory implements Provider<GroupProductDetailViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private GroupProductDetailViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GroupProductDetailViewModel get() {
    // The repository provider is queried here rather than at construction, so each new view model
    // receives whatever the provider returns for that call.
    return newInstance(productRepositoryProvider.get());
  }

  public static GroupProductDetailViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new GroupProductDetailViewModel_Factory(productRepositoryProvider);
  }

  public static GroupProductDetailViewModel newInstance(ProductRepository productRepository) {
    return new GroupProductDetailViewModel(productRepository);
  }
}
