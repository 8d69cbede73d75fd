/*
 * Builds a CartRepository from four dependencies: the Magento service, the error handler, the
 * product config and the analytics helper. get() resolves each stored provider in that order,
 * casts the results, and delegates to RepositoryModule. A null repository is rejected before it is
 * returned. The static provide method does the same work for callers that already hold the four
 * objects.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideCartRepositoryFactory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider productConfigProvider;

  private final Provider analyticsHelperProvider;

  private RepositoryModule_ProvideCartRepositoryFactory(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider, Provider productConfigProvider,
      Provider analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.productConfigProvider = productConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CartRepository get() {
    // Four raw providers are cast here, so a provider of the wrong type fails with
    // ClassCastException at this call rather than at construction.
    return provideCartRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (ProductConfig) productConfigProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  /**
   * The four arguments share the type Provider, so the compiler cannot check their order. They
   * must be passed as service, error handler, product config, then analytics helper, to line up
   * with the casts in get().
   */
  public static RepositoryModule_ProvideCartRepositoryFactory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider, Provider productConfigProvider,
      Provider analyticsHelperProvider) {
    return new RepositoryModule_ProvideCartRepositoryFactory(magentoServiceProvider, errorHandlerProvider, productConfigProvider, analyticsHelperProvider);
  }

  public static CartRepository provideCartRepository(MagentoService magentoService,
      ErrorHandler errorHandler, ProductConfig productConfig, AnalyticsHelper analyticsHelper) {
    CartRepository repository = RepositoryModule.INSTANCE.provideCartRepository(magentoService, errorHandler, productConfig, analyticsHelper);
    // A null from the module becomes a NullPointerException here, so get() always yields a
    // repository or throws.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
