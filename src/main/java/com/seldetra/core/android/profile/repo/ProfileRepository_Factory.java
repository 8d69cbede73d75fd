/*
 * Supplies ProfileRepository objects to Dagger. create captures five providers, and get resolves
 * each one and hands the results to newInstance, which builds a new ProfileRepository. Nothing is
 * shared beyond the stored providers, so the lifetime of each dependency is decided by the
 * provider passed in.
 */
package com.seldetra.core.android.profile.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class ProfileRepository_Factory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider appConfigProvider;

  private final Provider errorHandlerProvider;

  private final Provider userDaoProvider;

  private final Provider analyticsHelperProvider;

  /**
   * Private, so instances come only from create; the providers are stored unchecked, so a null
   * provider fails later on get, not here.
   */
  private ProfileRepository_Factory(Provider magentoServiceProvider,
      Provider appConfigProvider, Provider errorHandlerProvider,
      Provider userDaoProvider, Provider analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ProfileRepository get() {
    // Resolves providers in the constructor's parameter order (service, config, error handler,
    // DAO, analytics); each untyped result is cast, and a mismatch throws ClassCastException.
    return newInstance((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (UserDao) userDaoProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider magentoServiceProvider,
      Provider appConfigProvider,
      Provider errorHandlerProvider, Provider userDaoProvider,
      Provider analyticsHelperProvider) {
    return new ProfileRepository_Factory(magentoServiceProvider, appConfigProvider, errorHandlerProvider, userDaoProvider, analyticsHelperProvider);
  }

  /**
   * Direct construction path that skips providers, for when all five dependencies are already
   * available.
   */
  public static ProfileRepository newInstance(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler, UserDao userDao,
      AnalyticsHelper analyticsHelper) {
    return new ProfileRepository(magentoService, appConfig, errorHandler, userDao, analyticsHelper);
  }
}
