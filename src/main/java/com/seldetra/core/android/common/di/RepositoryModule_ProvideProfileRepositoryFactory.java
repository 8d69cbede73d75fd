/*
 * Produces a ProfileRepository from five dependencies: the Magento service, the app config, the
 * error handler, the UserDao and the analytics helper. get() resolves each stored provider, casts
 * it to the matching type, and passes the five to the RepositoryModule singleton. The returned
 * repository is null-checked. Instances come only from create(), and the static provide method
 * serves callers that already hold the objects.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider appConfigProvider;

  private final Provider errorHandlerProvider;

  private final Provider userDaoProvider;

  private final Provider analyticsHelperProvider;

  /**
   * The constructor is private and only stores the five raw providers. Nothing is resolved until
   * get() runs.
   */
  private RepositoryModule_ProvideProfileRepositoryFactory(
      Provider magentoServiceProvider, Provider appConfigProvider,
      Provider errorHandlerProvider, Provider userDaoProvider,
      Provider analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ProfileRepository get() {
    // The casts follow constructor order, so a provider of the wrong type throws
    // ClassCastException here. Each call repeats all five lookups and the module call.
    return provideProfileRepository((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (UserDao) userDaoProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  /**
   * All five parameters are typed Provider, so their order is unchecked at compile time and must match
   * the constructor.
   */
  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      Provider magentoServiceProvider, Provider appConfigProvider,
      Provider errorHandlerProvider, Provider userDaoProvider,
      Provider analyticsHelperProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(magentoServiceProvider, appConfigProvider, errorHandlerProvider, userDaoProvider, analyticsHelperProvider);
  }

  public static ProfileRepository provideProfileRepository(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler, UserDao userDao,
      AnalyticsHelper analyticsHelper) {
    ProfileRepository repository = RepositoryModule.INSTANCE.provideProfileRepository(magentoService, appConfig, errorHandler, userDao, analyticsHelper);
    // If the module returns null this throws NullPointerException, so a null repository never
    // reaches callers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
