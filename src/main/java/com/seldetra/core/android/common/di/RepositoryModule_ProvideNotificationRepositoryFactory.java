/*
 * Creates a NotificationRepository from eight dependencies. These are the Magento service, the
 * error handler, the analytics helper, and the notification, sales token, online product, raffle
 * push data and raffle enrolled DAOs. get() resolves each stored raw provider, casts it to its
 * type, and passes them in the same order to RepositoryModule. A null result is rejected before it
 * is returned. Only create() builds instances, and the static provide method accepts
 * already-resolved arguments.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.NotificationDao;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider analyticsHelperProvider;

  private final Provider notificationDaoProvider;

  private final Provider salesTokenDaoProvider;

  /**
   * This provider must yield an OnlineProductDao, since get() casts its result to that type.
   */
  private final Provider productDaoProvider;

  private final Provider rafflePushDataDaoProvider;

  private final Provider raffleEnrolledDaoProvider;

  private RepositoryModule_ProvideNotificationRepositoryFactory(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider,
      Provider notificationDaoProvider,
      Provider salesTokenDaoProvider, Provider productDaoProvider,
      Provider rafflePushDataDaoProvider,
      Provider raffleEnrolledDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.salesTokenDaoProvider = salesTokenDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.rafflePushDataDaoProvider = rafflePushDataDaoProvider;
    this.raffleEnrolledDaoProvider = raffleEnrolledDaoProvider;
  }

  @Override
  public NotificationRepository get() {
    // All eight providers are resolved and cast on every call, in constructor order. A provider of
    // the wrong type surfaces only here, as ClassCastException.
    return provideNotificationRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (NotificationDao) notificationDaoProvider.get(), (SalesTokenDao) salesTokenDaoProvider.get(), (OnlineProductDao) productDaoProvider.get(), (RafflePushDataDao) rafflePushDataDaoProvider.get(), (RaffleEnrolledDao) raffleEnrolledDaoProvider.get());
  }

  /**
   * All eight parameters share the type Provider, so the compiler cannot detect a misordered call. The
   * order must match the constructor exactly.
   */
  public static RepositoryModule_ProvideNotificationRepositoryFactory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider,
      Provider notificationDaoProvider,
      Provider salesTokenDaoProvider, Provider productDaoProvider,
      Provider rafflePushDataDaoProvider,
      Provider raffleEnrolledDaoProvider) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, notificationDaoProvider, salesTokenDaoProvider, productDaoProvider, rafflePushDataDaoProvider, raffleEnrolledDaoProvider);
  }

  /**
   * The parameter productDaoProvider holds a resolved OnlineProductDao, not a Provider. It is
   * passed sixth, between the sales token DAO and the raffle push data DAO, and that order must
   * match the module method.
   */
  public static NotificationRepository provideNotificationRepository(
      MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper,
      NotificationDao notificationDao, SalesTokenDao salesTokenDao,
      OnlineProductDao productDaoProvider, RafflePushDataDao rafflePushDataDao,
      RaffleEnrolledDao raffleEnrolledDao) {
    NotificationRepository repository = RepositoryModule.INSTANCE.provideNotificationRepository(magentoService, errorHandler, analyticsHelper, notificationDao, salesTokenDao, productDaoProvider, rafflePushDataDao, raffleEnrolledDao);
    // Throws NullPointerException when the module returns null, so get() never yields a null
    // repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
