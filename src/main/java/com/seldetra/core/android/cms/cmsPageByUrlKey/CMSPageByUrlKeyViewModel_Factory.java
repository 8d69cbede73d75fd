package com.seldetra.core.android.cms.cmsPageByUrlKey;

import com.seldetra.core.android.product.repo.CategoryRepository;

import pp.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CMSPageByUrlKeyViewModel_Factory implements c_2 {
  // The repository is fetched in get(), not at construction, so each get() builds a new view
  // model.
  private final c_2 categoryRepositoryProvider;

  private CMSPageByUrlKeyViewModel_Factory(
      c_2 categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CMSPageByUrlKeyViewModel get() {
    return newInstance((CategoryRepository) categoryRepositoryProvider.get());
  }

  public static CMSPageByUrlKeyViewModel_Factory create(
      c_2 categoryRepositoryProvider) {
    return new CMSPageByUrlKeyViewModel_Factory(categoryRepositoryProvider);
  }

  // Lets a caller that already has a repository build the view model without a provider.
  public static CMSPageByUrlKeyViewModel newInstance(CategoryRepository categoryRepository) {
    return new CMSPageByUrlKeyViewModel(categoryRepository);
  }
}
