/*
 * Assembles an OrderRepository from the Magento service, the app config and the error handler.
 * get() resolves the three stored providers in that order, casts them, and delegates to
 * RepositoryModule. The result is null-checked before it is returned. create() is the only way to
 * obtain an instance.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider appConfigProvider;

  private final Provider errorHandlerProvider;

  private RepositoryModule_ProvideOrderRepositoryFactory(
      Provider magentoServiceProvider, Provider appConfigProvider,
      Provider errorHandlerProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderRepository get() {
    // The config provider's result is cast to MainAppConfig. A provider supplying another type
    // fails here at runtime.
    return provideOrderRepository((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(), (ErrorHandler) errorHandlerProvider.get());
  }

  /**
   * The parameters are all Provider, so the compiler cannot check the order. The service, config and
   * error handler must come in this order.
   */
  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      Provider magentoServiceProvider, Provider appConfigProvider,
      Provider errorHandlerProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(magentoServiceProvider, appConfigProvider, errorHandlerProvider);
  }

  public static OrderRepository provideOrderRepository(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler) {
    OrderRepository repository = RepositoryModule.INSTANCE.provideOrderRepository(magentoService, appConfig, errorHandler);
    // A null from RepositoryModule causes a NullPointerException here, so consumers always get a
    // repository or an exception.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
