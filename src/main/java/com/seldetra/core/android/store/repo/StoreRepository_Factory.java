/*
 * Builds StoreRepository from four providers: get pulls a StoreDao, MagentoService, ErrorHandler
 * and AnalyticsHelper and passes them to newInstance, which calls the constructor. create and
 * newInstance are both static, so callers can either wrap providers or pass ready objects
 * directly.
 */
package com.seldetra.core.android.store.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class StoreRepository_Factory implements Provider {
    private final Provider analyticsHelperProvider;
    private final Provider errorHandlerProvider;
    private final Provider magentoServiceProvider;
    private final Provider storeDaoProvider;

    /**
     * Arguments map in order to DAO, MagentoService, ErrorHandler and AnalyticsHelper, not to the
     * field order above. A mix-up in a call to create fails only at the casts in get.
     */
    private StoreRepository_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.storeDaoProvider = provider;
        this.magentoServiceProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.analyticsHelperProvider = provider4;
    }

    public static StoreRepository_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new StoreRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static StoreRepository newInstance(StoreDao storeDao, MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
        return new StoreRepository(storeDao, magentoService, errorHandler, analyticsHelper);
    }

    @Override
    public StoreRepository get() {
        // Each get builds a new repository and calls every provider once, in constructor order.
        return newInstance(
                (StoreDao) storeDaoProvider.get(),
                (MagentoService) magentoServiceProvider.get(),
                (ErrorHandler) errorHandlerProvider.get(),
                (AnalyticsHelper) analyticsHelperProvider.get()
        );
    }
}
