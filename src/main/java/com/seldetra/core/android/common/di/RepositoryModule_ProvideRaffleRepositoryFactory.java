/*
 * Turns ten injected sources into one RaffleRepository. create stores the sources by position in
 * final fields. Each get() reads one value from every source, casts it to the type the module
 * method expects and hands the ten values to the static provideRaffleRepository. That static
 * method forwards them unchanged to RepositoryModule.INSTANCE and refuses a null result, so the
 * null rule holds both for get() and for direct callers of the static method.
 */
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

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Builds a RaffleRepository from ten sources kept in Provider fields. It holds no other state, so one
 * instance can serve any number of get() calls.
 */
public final class RepositoryModule_ProvideRaffleRepositoryFactory implements Provider {
  /**
   * Supplies the MagentoService. Like the other nine fields, it is set once in the constructor and
   * read only in get().
   */
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider analyticsHelperProvider;

  private final Provider raffleDaoProvider;

  private final Provider raffleEnrolledDaoProvider;

  private final Provider storeDaoProvider;

  private final Provider raffleConfigProvider;

  private final Provider onlineProductDaoProvider;

  private final Provider rafflePushDataDaoProvider;

  /**
   * Supplies the SalesTokenDao, the last of the ten arguments and so the last source asked in
   * get().
   */
  private final Provider salesTokenDaoProvider;

  /**
   * Private, so create is the only way to get an instance. All ten parameters share the type Provider,
   * so swapping two still compiles and only fails at the matching cast in get() with a
   * ClassCastException.
   */
  private RepositoryModule_ProvideRaffleRepositoryFactory(Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider, Provider raffleDaoProvider,
      Provider raffleEnrolledDaoProvider,
      Provider storeDaoProvider, Provider raffleConfigProvider,
      Provider onlineProductDaoProvider,
      Provider rafflePushDataDaoProvider,
      Provider salesTokenDaoProvider) {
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

  /**
   * Nothing is cached here: every call goes back to all ten sources and to the module again.
   */
  @Override
  public RaffleRepository get() {
    // Java evaluates the arguments left to right, so the sources are asked in field order from
    // magentoService to salesTokenDao. If one get() or cast throws, the sources after it are not
    // asked and no repository is built.
    return provideRaffleRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (RaffleDao) raffleDaoProvider.get(), (RaffleEnrolledDao) raffleEnrolledDaoProvider.get(), (StoreDao) storeDaoProvider.get(), (RaffleConfig) raffleConfigProvider.get(), (OnlineProductDao) onlineProductDaoProvider.get(), (RafflePushDataDao) rafflePushDataDaoProvider.get(), (SalesTokenDao) salesTokenDaoProvider.get());
  }

  public static RepositoryModule_ProvideRaffleRepositoryFactory create(
      Provider magentoServiceProvider, Provider errorHandlerProvider,
      Provider analyticsHelperProvider, Provider raffleDaoProvider,
      Provider raffleEnrolledDaoProvider,
      Provider storeDaoProvider, Provider raffleConfigProvider,
      Provider onlineProductDaoProvider,
      Provider rafflePushDataDaoProvider,
      Provider salesTokenDaoProvider) {
    // Arguments are forwarded in exactly the order received, and these positions are the only
    // thing tying each source to its cast in get().
    return new RepositoryModule_ProvideRaffleRepositoryFactory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, raffleDaoProvider, raffleEnrolledDaoProvider, storeDaoProvider, raffleConfigProvider, onlineProductDaoProvider, rafflePushDataDaoProvider, salesTokenDaoProvider);
  }

  public static RaffleRepository provideRaffleRepository(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, RaffleDao raffleDao,
      RaffleEnrolledDao raffleEnrolledDao, StoreDao storeDao, RaffleConfig raffleConfig,
      OnlineProductDao onlineProductDao, RafflePushDataDao rafflePushDataDao,
      SalesTokenDao salesTokenDao) {
    // The module receives the same ten values, in the same order, without any check or change.
    RaffleRepository raffleRepository = RepositoryModule.INSTANCE.provideRaffleRepository(magentoService, errorHandler, analyticsHelper, raffleDao, raffleEnrolledDao, storeDao, raffleConfig, onlineProductDao, rafflePushDataDao, salesTokenDao);
    // Dagger's check throws NullPointerException if the module returned null, so this method never
    // returns null.
    Preconditions.checkNotNullFromProvides(raffleRepository);
    return raffleRepository;
  }
}
