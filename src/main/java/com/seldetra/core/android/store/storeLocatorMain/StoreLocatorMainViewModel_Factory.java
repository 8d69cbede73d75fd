/*
 * Builds StoreLocatorMainViewModel from a store repository. create captures the provider, and get
 * pulls one repository from it and passes it to newInstance. newInstance calls the constructor
 * directly and can be used without a provider. Each get call returns a new view model.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import dagger.internal.Provider;

import com.seldetra.core.android.store.repo.StoreRepository;

public final class StoreLocatorMainViewModel_Factory implements Provider<StoreLocatorMainViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private StoreLocatorMainViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StoreLocatorMainViewModel get() {
    return newInstance(storeRepositoryProvider.get());
  }

  public static StoreLocatorMainViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoreLocatorMainViewModel_Factory(storeRepositoryProvider);
  }

  public static StoreLocatorMainViewModel newInstance(StoreRepository storeRepository) {
    return new StoreLocatorMainViewModel(storeRepository);
  }
}
