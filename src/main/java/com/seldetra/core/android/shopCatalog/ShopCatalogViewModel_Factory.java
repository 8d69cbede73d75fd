/*
 * Dagger provider that builds a new ShopCatalogViewModel from a CategoryRepository provider on
 * every get call.
 */
package com.seldetra.core.android.shopCatalog;

import com.seldetra.core.android.product.repo.CategoryRepository;

import dagger.internal.Provider;

public final class ShopCatalogViewModel_Factory implements Provider {
  private final Provider categoryRepositoryProvider;

  private ShopCatalogViewModel_Factory(Provider categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public ShopCatalogViewModel get() {
    // The provider is raw, so its value is cast to CategoryRepository here.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get());
  }

  public static ShopCatalogViewModel_Factory create(
      Provider categoryRepositoryProvider) {
    return new ShopCatalogViewModel_Factory(categoryRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model directly.
   */
  public static ShopCatalogViewModel newInstance(CategoryRepository categoryRepository) {
    return new ShopCatalogViewModel(categoryRepository);
  }
}
