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

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds a NotificationRepository from eight providers. None is touched at construction. Each
 * get() resolves all eight, so a failure in any one of them prevents the repository from being
 * built.
 */
public final class RepositoryModule_ProvideNotificationRepositoryFactory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 errorHandlerProvider;

  private final c_2 analyticsHelperProvider;

  private final c_2 notificationDaoProvider;

  private final c_2 salesTokenDaoProvider;

  /**
   * This provider must yield an OnlineProductDao, because get() casts its result to that type.
   */
  private final c_2 productDaoProvider;

  private final c_2 rafflePushDataDaoProvider;

  private final c_2 raffleEnrolledDaoProvider;

  private RepositoryModule_ProvideNotificationRepositoryFactory(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider,
      c_2 notificationDaoProvider,
      c_2 salesTokenDaoProvider, c_2 productDaoProvider,
      c_2 rafflePushDataDaoProvider,
      c_2 raffleEnrolledDaoProvider) {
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
    // Casts run left to right in parameter order. A provider supplied to create() in the wrong
    // slot compiles but throws ClassCastException here.
    return provideNotificationRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (NotificationDao) notificationDaoProvider.get(), (SalesTokenDao) salesTokenDaoProvider.get(), (OnlineProductDao) productDaoProvider.get(), (RafflePushDataDao) rafflePushDataDaoProvider.get(), (RaffleEnrolledDao) raffleEnrolledDaoProvider.get());
  }

  /**
   * All eight parameters share the type c_2, so the compiler cannot detect a misordered call. The
   * order must match the constructor exactly.
   */
  public static RepositoryModule_ProvideNotificationRepositoryFactory create(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider,
      c_2 notificationDaoProvider,
      c_2 salesTokenDaoProvider, c_2 productDaoProvider,
      c_2 rafflePushDataDaoProvider,
      c_2 raffleEnrolledDaoProvider) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, notificationDaoProvider, salesTokenDaoProvider, productDaoProvider, rafflePushDataDaoProvider, raffleEnrolledDaoProvider);
  }

  /**
   * productDaoProvider here holds an OnlineProductDao instance, not a provider, despite its name.
   */
  public static NotificationRepository provideNotificationRepository(
      MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper,
      NotificationDao notificationDao, SalesTokenDao salesTokenDao,
      OnlineProductDao productDaoProvider, RafflePushDataDao rafflePushDataDao,
      RaffleEnrolledDao raffleEnrolledDao) {
    NotificationRepository repository = RepositoryModule.INSTANCE.provideNotificationRepository(magentoService, errorHandler, analyticsHelper, notificationDao, salesTokenDao, productDaoProvider, rafflePushDataDao, raffleEnrolledDao);
    b9_2.b(repository);
    return repository;
  }
}
