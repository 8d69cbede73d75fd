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
public final class NewReleasesMainV2ViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider productRepositoryProvider;

  private final dagger.internal.Provider categoryRepositoryProvider;

  // Only create calls this, with the product repository first and the category repository second.
  private NewReleasesMainV2ViewModel_Factory(dagger.internal.Provider productRepositoryProvider,
      dagger.internal.Provider categoryRepositoryProvider) {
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
      dagger.internal.Provider productRepositoryProvider,
      dagger.internal.Provider categoryRepositoryProvider) {
    // A new factory per call, unlike the shared no-argument factories.
    return new NewReleasesMainV2ViewModel_Factory(productRepositoryProvider, categoryRepositoryProvider);
  }

  public static NewReleasesMainV2ViewModel newInstance(ProductRepository productRepository,
      CategoryRepository categoryRepository) {
    return new NewReleasesMainV2ViewModel(productRepository, categoryRepository);
  }
}
