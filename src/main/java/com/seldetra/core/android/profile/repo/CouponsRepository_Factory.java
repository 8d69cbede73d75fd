/*
 * Builds CouponsRepository instances for Dagger from three providers. create stores the providers,
 * and each get call pulls a MagentoService, ErrorHandler and AnalyticsHelper and passes them to
 * newInstance, so every get returns a new repository unless the caller keeps it.
 */
package com.seldetra.core.android.profile.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class CouponsRepository_Factory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider analyticsHelperProvider;

  private CouponsRepository_Factory(Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CouponsRepository get() {
    // The providers are untyped, so each result is cast, and a provider yielding the wrong type
    // throws ClassCastException here; they are queried in constructor argument order.
    return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static CouponsRepository_Factory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider) {
    return new CouponsRepository_Factory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider);
  }

  /**
   * Builds a repository directly when the three dependencies are already in hand, skipping the
   * providers.
   */
  public static CouponsRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
    return new CouponsRepository(magentoService, errorHandler, analyticsHelper);
  }
}
