/*
 * Creates a StoreRepository on demand. The four sources passed to create are kept in fields, and
 * get() reads a MagentoService, ErrorHandler, AnalyticsHelper and StoreDao from them in that
 * order. The static provideStoreRepository hands those values to RepositoryModule.INSTANCE and
 * throws if the result is null. No other state is held, so one factory can serve repeated get()
 * calls.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.store.repo.StoreRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideStoreRepositoryFactory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider analyticsHelperProvider;

  private final Provider storeDaoProvider;

  /**
   * The four parameters share the type Provider, so this order must match create and get(). A mix-up
   * compiles and only shows as a ClassCastException when get() runs.
   */
  private RepositoryModule_ProvideStoreRepositoryFactory(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider, Provider storeDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storeDaoProvider = storeDaoProvider;
  }

  @Override
  public StoreRepository get() {
    // Each call reads all four sources and asks the module again, and this class keeps no result
    // between calls.
    return provideStoreRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (StoreDao) storeDaoProvider.get());
  }

  public static RepositoryModule_ProvideStoreRepositoryFactory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider, Provider storeDaoProvider) {
    // Passes the four sources straight to the private constructor in the order received.
    return new RepositoryModule_ProvideStoreRepositoryFactory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, storeDaoProvider);
  }

  public static StoreRepository provideStoreRepository(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, StoreDao storeDao) {
    StoreRepository storeRepository = RepositoryModule.INSTANCE.provideStoreRepository(magentoService, errorHandler, analyticsHelper, storeDao);
    // A null from the module raises NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNullFromProvides(storeRepository);
    return storeRepository;
  }
}
