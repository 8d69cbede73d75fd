/*
 * Builds CMSPageViewModel instances for Dagger from four providers: category, product and store
 * repositories plus UI config. create captures the providers, get pulls one value from each and
 * passes them to newInstance, and newInstance calls the constructor, so it can also be used
 * directly with ready values.
 */
package com.seldetra.core.android.cms.cmsPages;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class CMSPageViewModel_Factory implements Provider<CMSPageViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<UIConfig> uiConfigProvider;

  /**
   * Private, so instances come only through create.
   */
  private CMSPageViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<UIConfig> uiConfigProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public CMSPageViewModel get() {
    // The providers are queried on every get call, in constructor argument order, so each view
    // model receives whatever the providers return at that moment rather than values fixed when
    // the factory was created.
    return newInstance(categoryRepositoryProvider.get(), productRepositoryProvider.get(), storeRepositoryProvider.get(), uiConfigProvider.get());
  }

  public static CMSPageViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<UIConfig> uiConfigProvider) {
    return new CMSPageViewModel_Factory(categoryRepositoryProvider, productRepositoryProvider, storeRepositoryProvider, uiConfigProvider);
  }

  public static CMSPageViewModel newInstance(CategoryRepository categoryRepository,
      ProductRepository productRepository, StoreRepository storeRepository, UIConfig uiConfig) {
    return new CMSPageViewModel(categoryRepository, productRepository, storeRepository, uiConfig);
  }
}
