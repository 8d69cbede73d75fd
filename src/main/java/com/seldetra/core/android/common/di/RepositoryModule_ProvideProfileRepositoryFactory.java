package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds a ProfileRepository from five providers. Nothing is resolved until get(), which fetches
 * them left to right.
 */
public final class RepositoryModule_ProvideProfileRepositoryFactory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 appConfigProvider;

  private final c_2 errorHandlerProvider;

  private final c_2 userDaoProvider;

  private final c_2 analyticsHelperProvider;

  private RepositoryModule_ProvideProfileRepositoryFactory(
      c_2 magentoServiceProvider, c_2 appConfigProvider,
      c_2 errorHandlerProvider, c_2 userDaoProvider,
      c_2 analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each cast must match its provider. UserDao and AnalyticsHelper come last, and swapping any
    // two providers in create() fails only here at runtime.
    return provideProfileRepository((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (UserDao) userDaoProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  /**
   * All five parameters are typed c_2, so their order is unchecked at compile time and must match
   * the constructor.
   */
  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      c_2 magentoServiceProvider, c_2 appConfigProvider,
      c_2 errorHandlerProvider, c_2 userDaoProvider,
      c_2 analyticsHelperProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(magentoServiceProvider, appConfigProvider, errorHandlerProvider, userDaoProvider, analyticsHelperProvider);
  }

  public static ProfileRepository provideProfileRepository(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler, UserDao userDao,
      AnalyticsHelper analyticsHelper) {
    ProfileRepository repository = RepositoryModule.INSTANCE.provideProfileRepository(magentoService, appConfig, errorHandler, userDao, analyticsHelper);
    b9_2.b(repository);
    return repository;
  }
}
