package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.RaffleDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds a RaffleRepository from ten sources kept in c_2 fields. It holds no other state, so one
 * instance can serve any number of get() calls.
 */
public final class RepositoryModule_ProvideRaffleRepositoryFactory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 errorHandlerProvider;

  private final c_2 analyticsHelperProvider;

  private final c_2 raffleDaoProvider;

  private final c_2 raffleEnrolledDaoProvider;

  private final c_2 storeDaoProvider;

  private final c_2 raffleConfigProvider;

  private final c_2 onlineProductDaoProvider;

  private final c_2 rafflePushDataDaoProvider;

  private final c_2 salesTokenDaoProvider;

  /**
   * Private, so create is the only way to get an instance. All ten parameters share the type c_2,
   * so swapping two still compiles and only fails at the matching cast in get() with a
   * ClassCastException.
   */
  private RepositoryModule_ProvideRaffleRepositoryFactory(c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider, c_2 raffleDaoProvider,
      c_2 raffleEnrolledDaoProvider,
      c_2 storeDaoProvider, c_2 raffleConfigProvider,
      c_2 onlineProductDaoProvider,
      c_2 rafflePushDataDaoProvider,
      c_2 salesTokenDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.raffleDaoProvider = raffleDaoProvider;
    this.raffleEnrolledDaoProvider = raffleEnrolledDaoProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.raffleConfigProvider = raffleConfigProvider;
    this.onlineProductDaoProvider = onlineProductDaoProvider;
    this.rafflePushDataDaoProvider = rafflePushDataDaoProvider;
    this.salesTokenDaoProvider = salesTokenDaoProvider;
  }

  @Override
  public RaffleRepository get() {
    // Java evaluates arguments left to right, so the sources are asked in field order,
    // magentoService first. An exception from one stops the rest. Nothing is cached here, so every
    // call asks all ten again.
    return provideRaffleRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (RaffleDao) raffleDaoProvider.get(), (RaffleEnrolledDao) raffleEnrolledDaoProvider.get(), (StoreDao) storeDaoProvider.get(), (RaffleConfig) raffleConfigProvider.get(), (OnlineProductDao) onlineProductDaoProvider.get(), (RafflePushDataDao) rafflePushDataDaoProvider.get(), (SalesTokenDao) salesTokenDaoProvider.get());
  }

  public static RepositoryModule_ProvideRaffleRepositoryFactory create(
      c_2 magentoServiceProvider, c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider, c_2 raffleDaoProvider,
      c_2 raffleEnrolledDaoProvider,
      c_2 storeDaoProvider, c_2 raffleConfigProvider,
      c_2 onlineProductDaoProvider,
      c_2 rafflePushDataDaoProvider,
      c_2 salesTokenDaoProvider) {
    return new RepositoryModule_ProvideRaffleRepositoryFactory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, raffleDaoProvider, raffleEnrolledDaoProvider, storeDaoProvider, raffleConfigProvider, onlineProductDaoProvider, rafflePushDataDaoProvider, salesTokenDaoProvider);
  }

  /**
   * Can be called without a factory, with objects obtained elsewhere. All ten are passed straight
   * to RepositoryModule.INSTANCE.
   */
  public static RaffleRepository provideRaffleRepository(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, RaffleDao raffleDao,
      RaffleEnrolledDao raffleEnrolledDao, StoreDao storeDao, RaffleConfig raffleConfig,
      OnlineProductDao onlineProductDao, RafflePushDataDao rafflePushDataDao,
      SalesTokenDao salesTokenDao) {
    RaffleRepository raffleRepository = RepositoryModule.INSTANCE.provideRaffleRepository(magentoService, errorHandler, analyticsHelper, raffleDao, raffleEnrolledDao, storeDao, raffleConfig, onlineProductDao, rafflePushDataDao, salesTokenDao);
    b9_2.b(raffleRepository);
    return raffleRepository;
  }
}
