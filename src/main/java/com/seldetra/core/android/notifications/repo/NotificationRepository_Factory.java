/*
 * Builds NotificationRepository instances for Dagger. It holds one Provider for each of the eight
 * constructor dependencies. Each get call pulls a value from every provider and passes them, in
 * constructor order, to newInstance. create is the public way to wrap the providers, and
 * newInstance can also be called directly with dependencies already in hand. Nothing is cached
 * here, so each get makes a new repository, while whether the dependencies are shared depends on
 * the providers passed in.
 */
package com.seldetra.core.android.notifications.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.NotificationDao;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class NotificationRepository_Factory implements Provider<NotificationRepository> {
  /**
   * Providers are stored rather than resolved, so no dependency is created until get runs.
   */
  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<SalesTokenDao> salesTokenDaoProvider;

  private final Provider<OnlineProductDao> productDaoProvider;

  private final Provider<MagentoService> magentoServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RafflePushDataDao> rafflePushDataDaoProvider;

  private final Provider<RaffleEnrolledDao> raffleEnrolledDaoProvider;

  /**
   * Private, so instances come only from create. It only stores the references and makes no null
   * checks of its own.
   */
  private NotificationRepository_Factory(Provider<NotificationDao> notificationDaoProvider,
      Provider<SalesTokenDao> salesTokenDaoProvider,
      Provider<OnlineProductDao> productDaoProvider,
      Provider<MagentoService> magentoServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RafflePushDataDao> rafflePushDataDaoProvider,
      Provider<RaffleEnrolledDao> raffleEnrolledDaoProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
    this.salesTokenDaoProvider = salesTokenDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.rafflePushDataDaoProvider = rafflePushDataDaoProvider;
    this.raffleEnrolledDaoProvider = raffleEnrolledDaoProvider;
  }

  @Override
  public NotificationRepository get() {
    // Each call resolves all eight providers left to right and then constructs a new repository. A
    // provider that throws stops the call before the constructor runs.
    return newInstance(notificationDaoProvider.get(), salesTokenDaoProvider.get(), productDaoProvider.get(), magentoServiceProvider.get(), errorHandlerProvider.get(), analyticsHelperProvider.get(), rafflePushDataDaoProvider.get(), raffleEnrolledDaoProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<NotificationDao> notificationDaoProvider,
      Provider<SalesTokenDao> salesTokenDaoProvider,
      Provider<OnlineProductDao> productDaoProvider,
      Provider<MagentoService> magentoServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RafflePushDataDao> rafflePushDataDaoProvider,
      Provider<RaffleEnrolledDao> raffleEnrolledDaoProvider) {
    return new NotificationRepository_Factory(notificationDaoProvider, salesTokenDaoProvider, productDaoProvider, magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, rafflePushDataDaoProvider, raffleEnrolledDaoProvider);
  }

  /**
   * Takes plain dependencies and forwards them unchanged to the constructor, so callers that
   * already hold the objects can build a repository without any providers.
   */
  public static NotificationRepository newInstance(NotificationDao notificationDao,
      SalesTokenDao salesTokenDao, OnlineProductDao productDao, MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper,
      RafflePushDataDao rafflePushDataDao, RaffleEnrolledDao raffleEnrolledDao) {
    return new NotificationRepository(notificationDao, salesTokenDao, productDao, magentoService, errorHandler, analyticsHelper, rafflePushDataDao, raffleEnrolledDao);
  }
}
