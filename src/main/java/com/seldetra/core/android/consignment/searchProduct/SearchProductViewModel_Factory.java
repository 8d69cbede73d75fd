/*
 * Creates SearchProductViewModel from one ProductRepository provider: get() resolves the provider
 * on each call and passes the result to newInstance, which calls the constructor.
 */
package com.seldetra.core.android.consignment.searchProduct;

import dagger.internal.Provider;

import com.seldetra.core.android.product.repo.ProductRepository;

public final class SearchProductViewModel_Factory implements Provider<SearchProductViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private SearchProductViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SearchProductViewModel get() {
    // No caching happens here: every get() builds a new view model, while the repository may be
    // shared depending on the provider.
    return newInstance(productRepositoryProvider.get());
  }

  public static SearchProductViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new SearchProductViewModel_Factory(productRepositoryProvider);
  }

  public static SearchProductViewModel newInstance(ProductRepository productRepository) {
    return new SearchProductViewModel(productRepository);
  }
}
