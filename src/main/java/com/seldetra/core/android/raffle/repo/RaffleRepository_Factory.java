/*
 * Builds RaffleRepository instances for Dagger. create stores one provider per dependency. Each
 * get call pulls a value from all ten providers, casts each to its expected type and passes them
 * to newInstance. Nothing is cached here, so every get yields a new repository and fresh provider
 * calls; any sharing depends on how the providers themselves are scoped.
 */
package com.seldetra.core.android.raffle.repo;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.RaffleDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class RaffleRepository_Factory implements Provider {
    /**
     * Raw, untyped providers, one per constructor argument. Their bindings must yield the types
     * cast in get, or get fails with ClassCastException.
     */
    private final Provider storeDaoProvider;
    private final Provider raffleDaoProvider;
    private final Provider raffleEnrolledDaoProvider;
    private final Provider rafflePushDataDaoProvider;
    private final Provider onlineProductDaoProvider;
    private final Provider salesTokenDaoProvider;
    private final Provider magentoServiceProvider;
    private final Provider errorHandlerProvider;
    private final Provider analyticsHelperProvider;
    private final Provider raffleConfigProvider;

    /**
     * Private, so create is the only way to build a factory. Arguments are stored in the order
     * RaffleRepository's constructor takes them.
     */
    private RaffleRepository_Factory(Provider storeDaoProvider, Provider raffleDaoProvider, Provider raffleEnrolledDaoProvider, Provider rafflePushDataDaoProvider, Provider onlineProductDaoProvider, Provider salesTokenDaoProvider, Provider magentoServiceProvider, Provider errorHandlerProvider, Provider analyticsHelperProvider, Provider raffleConfigProvider) {
        this.storeDaoProvider = storeDaoProvider;
        this.raffleDaoProvider = raffleDaoProvider;
        this.raffleEnrolledDaoProvider = raffleEnrolledDaoProvider;
        this.rafflePushDataDaoProvider = rafflePushDataDaoProvider;
        this.onlineProductDaoProvider = onlineProductDaoProvider;
        this.salesTokenDaoProvider = salesTokenDaoProvider;
        this.magentoServiceProvider = magentoServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.raffleConfigProvider = raffleConfigProvider;
    }

    @Override
    public RaffleRepository get() {
        // Providers are queried in argument order, store DAO first and raffle config last, so a
        // provider that throws stops the remaining ones from being asked.
        return newInstance((StoreDao) this.storeDaoProvider.get(), (RaffleDao) this.raffleDaoProvider.get(), (RaffleEnrolledDao) this.raffleEnrolledDaoProvider.get(), (RafflePushDataDao) this.rafflePushDataDaoProvider.get(), (OnlineProductDao) this.onlineProductDaoProvider.get(), (SalesTokenDao) this.salesTokenDaoProvider.get(), (MagentoService) this.magentoServiceProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get(), (RaffleConfig) this.raffleConfigProvider.get());
    }

    /**
     * Only stores the providers and calls none of them, so a failing provider shows up only at the
     * first get.
     */
    public static RaffleRepository_Factory create(Provider storeDaoProvider, Provider raffleDaoProvider, Provider raffleEnrolledDaoProvider, Provider rafflePushDataDaoProvider, Provider onlineProductDaoProvider, Provider salesTokenDaoProvider, Provider magentoServiceProvider, Provider errorHandlerProvider, Provider analyticsHelperProvider, Provider raffleConfigProvider) {
        return new RaffleRepository_Factory(storeDaoProvider, raffleDaoProvider, raffleEnrolledDaoProvider, rafflePushDataDaoProvider, onlineProductDaoProvider, salesTokenDaoProvider, magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, raffleConfigProvider);
    }

    /**
     * Direct construction for when all ten dependencies are already in hand. It adds no checks of
     * its own.
     */
    public static RaffleRepository newInstance(StoreDao storeDao, RaffleDao raffleDao, RaffleEnrolledDao raffleEnrolledDao, RafflePushDataDao rafflePushDataDao, OnlineProductDao onlineProductDao, SalesTokenDao salesTokenDao, MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, RaffleConfig raffleConfig) {
        return new RaffleRepository(storeDao, raffleDao, raffleEnrolledDao, rafflePushDataDao, onlineProductDao, salesTokenDao, magentoService, errorHandler, analyticsHelper, raffleConfig);
    }
}
