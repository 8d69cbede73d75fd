/*
 * Supplies LoqateRepository objects for dependency injection. create stores four providers. Each
 * get resolves the LoqateClient, MainAppConfig, LoqateRetrieveItemDao and ErrorHandler from them
 * and passes them through newInstance to the repository constructor. The static newInstance also
 * lets a caller build a repository straight from objects it already holds, with no providers
 * involved.
 */
package com.seldetra.core.android.addressBook.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

import dagger.internal.Provider;

public final class LoqateRepository_Factory implements Provider<LoqateRepository> {
  private final Provider<LoqateClient> loqateClientProvider;

  private final Provider<MainAppConfig> appConfigProvider;

  private final Provider<LoqateRetrieveItemDao> loqateRetrieveItemDaoProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private LoqateRepository_Factory(Provider<LoqateClient> loqateClientProvider,
      Provider<MainAppConfig> appConfigProvider,
      Provider<LoqateRetrieveItemDao> loqateRetrieveItemDaoProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.loqateClientProvider = loqateClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.loqateRetrieveItemDaoProvider = loqateRetrieveItemDaoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoqateRepository get() {
    // All four providers are resolved anew on every get, and the factory keeps no repository of
    // its own. Any reuse of one instance has to come from the providers or from whatever wraps
    // this factory.
    return newInstance(loqateClientProvider.get(), appConfigProvider.get(), loqateRetrieveItemDaoProvider.get(), errorHandlerProvider.get());
  }

  public static LoqateRepository_Factory create(Provider<LoqateClient> loqateClientProvider,
      Provider<MainAppConfig> appConfigProvider,
      Provider<LoqateRetrieveItemDao> loqateRetrieveItemDaoProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LoqateRepository_Factory(loqateClientProvider, appConfigProvider, loqateRetrieveItemDaoProvider, errorHandlerProvider);
  }

  /**
   * get uses this same construction path, so a change to the repository constructor only needs
   * matching here and in get.
   */
  public static LoqateRepository newInstance(LoqateClient loqateClient, MainAppConfig appConfig,
      LoqateRetrieveItemDao loqateRetrieveItemDao, ErrorHandler errorHandler) {
    return new LoqateRepository(loqateClient, appConfig, loqateRetrieveItemDao, errorHandler);
  }
}
