/*
 * Builds CMSPageByUrlKeyViewModel instances from a CategoryRepository provider. get pulls a
 * repository and passes it to newInstance, which calls the constructor. The constructor is
 * private, so create is the only way to obtain a factory.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import com.seldetra.core.android.product.repo.CategoryRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CMSPageByUrlKeyViewModel_Factory implements Provider {
  private final Provider categoryRepositoryProvider;

  private CMSPageByUrlKeyViewModel_Factory(
      Provider categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CMSPageByUrlKeyViewModel get() {
    // A new view model is created on every get call.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get());
  }

  public static CMSPageByUrlKeyViewModel_Factory create(
      Provider categoryRepositoryProvider) {
    return new CMSPageByUrlKeyViewModel_Factory(categoryRepositoryProvider);
  }

  public static CMSPageByUrlKeyViewModel newInstance(CategoryRepository categoryRepository) {
    return new CMSPageByUrlKeyViewModel(categoryRepository);
  }
}
