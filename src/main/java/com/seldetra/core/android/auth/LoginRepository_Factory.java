/*
 * Builds LoginRepository instances for Dagger from three providers held at creation. Each get call
 * asks every provider for a value, in the order service, error handler, analytics. It casts the
 * results and passes them to newInstance, which constructs a new repository every time.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class LoginRepository_Factory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider analyticsHelperProvider;

  /**
   * Private, so create is the only way in from other classes.
   */
  private LoginRepository_Factory(Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(),
        (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider) {
    return new LoginRepository_Factory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand; every call returns a
   * freshly constructed object.
   */
  public static LoginRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
    return new LoginRepository(magentoService, errorHandler, analyticsHelper);
  }
}
