/*
 * Dagger provider for OrderRepository: get pulls a MagentoService, a MainAppConfig and an
 * ErrorHandler from three providers and passes them to newInstance, so each get call builds a new
 * repository.
 */
package com.seldetra.core.android.trackingOrders.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;

import dagger.internal.Provider;

public final class OrderRepository_Factory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider appConfigProvider;

  private final Provider errorHandlerProvider;

  private OrderRepository_Factory(Provider magentoServiceProvider,
      Provider appConfigProvider, Provider errorHandlerProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderRepository get() {
    // The casts assume each provider yields the matching type in constructor order; a mismatched
    // provider fails here with ClassCastException, not when create is called.
    return newInstance((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(),
        (ErrorHandler) errorHandlerProvider.get());
  }

  /**
   * The only way to build this factory from outside, since the constructor is private.
   */
  public static OrderRepository_Factory create(Provider magentoServiceProvider,
      Provider appConfigProvider, Provider errorHandlerProvider) {
    return new OrderRepository_Factory(magentoServiceProvider, appConfigProvider, errorHandlerProvider);
  }

  public static OrderRepository newInstance(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler) {
    return new OrderRepository(magentoService, appConfig, errorHandler);
  }
}
