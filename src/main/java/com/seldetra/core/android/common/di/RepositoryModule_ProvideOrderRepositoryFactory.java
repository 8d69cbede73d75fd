package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds an OrderRepository from three providers, each fetched anew on every get() call.
 */
public final class RepositoryModule_ProvideOrderRepositoryFactory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 appConfigProvider;

  private final c_2 errorHandlerProvider;

  private RepositoryModule_ProvideOrderRepositoryFactory(
      c_2 magentoServiceProvider, c_2 appConfigProvider,
      c_2 errorHandlerProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderRepository get() {
    // The appConfigProvider must yield a MainAppConfig, and any other type throws
    // ClassCastException.
    return provideOrderRepository((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(), (ErrorHandler) errorHandlerProvider.get());
  }

  /**
   * The parameters are all c_2, so the compiler cannot check the order. The service, config and
   * error handler must come in this order.
   */
  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      c_2 magentoServiceProvider, c_2 appConfigProvider,
      c_2 errorHandlerProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(magentoServiceProvider, appConfigProvider, errorHandlerProvider);
  }

  public static OrderRepository provideOrderRepository(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler) {
    OrderRepository repository = RepositoryModule.INSTANCE.provideOrderRepository(magentoService, appConfig, errorHandler);
    b9_2.b(repository);
    return repository;
  }
}
