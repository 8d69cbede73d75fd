package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.store.repo.StoreRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds a StoreRepository from the Magento service, error handler, analytics helper and store
 * DAO.
 */
public final class RepositoryModule_ProvideStoreRepositoryFactory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 errorHandlerProvider;

  private final c_2 analyticsHelperProvider;

  private final c_2 storeDaoProvider;

  /**
   * The four parameters share the type c_2, so this order must match create and get(). A mix-up
   * compiles and only shows as a ClassCastException when get() runs.
   */
  private RepositoryModule_ProvideStoreRepositoryFactory(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider, c_2 storeDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storeDaoProvider = storeDaoProvider;
  }

  @Override
  public StoreRepository get() {
    // Each call re-reads all four sources in argument order; nothing is cached here.
    return provideStoreRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (StoreDao) storeDaoProvider.get());
  }

  public static RepositoryModule_ProvideStoreRepositoryFactory create(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider, c_2 storeDaoProvider) {
    return new RepositoryModule_ProvideStoreRepositoryFactory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, storeDaoProvider);
  }

  public static StoreRepository provideStoreRepository(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, StoreDao storeDao) {
    StoreRepository storeRepository = RepositoryModule.INSTANCE.provideStoreRepository(magentoService, errorHandler, analyticsHelper, storeDao);
    b9_2.b(storeRepository);
    return storeRepository;
  }
}
