package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewReleasesMainV2ViewModel_Factory implements pp.c_2 {
  private final pp.c_2 productRepositoryProvider;

  private final pp.c_2 categoryRepositoryProvider;

  // Only create calls this, with the product repository first and the category repository second.
  private NewReleasesMainV2ViewModel_Factory(pp.c_2 productRepositoryProvider,
      pp.c_2 categoryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public NewReleasesMainV2ViewModel get() {
    // Both repositories are fetched from their providers on every get, so each view model receives
    // whatever instances the providers return at that moment.
    return newInstance((ProductRepository) productRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static NewReleasesMainV2ViewModel_Factory create(
      pp.c_2 productRepositoryProvider,
      pp.c_2 categoryRepositoryProvider) {
    // A new factory per call, unlike the shared no-argument factories.
    return new NewReleasesMainV2ViewModel_Factory(productRepositoryProvider, categoryRepositoryProvider);
  }

  public static NewReleasesMainV2ViewModel newInstance(ProductRepository productRepository,
      CategoryRepository categoryRepository) {
    return new NewReleasesMainV2ViewModel(productRepository, categoryRepository);
  }
}
