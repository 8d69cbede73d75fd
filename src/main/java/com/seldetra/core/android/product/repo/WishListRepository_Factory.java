/*
 * Builds WishListRepository instances for dependency injection. create stores four providers.
 * Every get call asks each provider for one value, casts it and passes it to newInstance, which
 * calls the WishListRepository constructor. newInstance also accepts ready objects directly,
 * without providers.
 */
package com.seldetra.core.android.product.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.WishListShortDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class WishListRepository_Factory implements Provider {
    /**
     * A raw Provider. Its value type is only checked by the WishListShortDao cast in get.
     */
    private final Provider wishListShortDaoProvider;

    private final Provider magentoServiceProvider;

    private final Provider errorHandlerProvider;

    private final Provider analyticsHelperProvider;

    private WishListRepository_Factory(
            Provider wishListShortDaoProvider,
            Provider magentoServiceProvider,
            Provider errorHandlerProvider,
            Provider analyticsHelperProvider) {
        this.wishListShortDaoProvider = wishListShortDaoProvider;
        this.magentoServiceProvider = magentoServiceProvider;

        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public WishListRepository get() {
        // All four providers are queried on each call, in field order. A provider that returns the
        // wrong type throws ClassCastException here.
        return newInstance(
                (WishListShortDao) wishListShortDaoProvider.get(),
                (MagentoService) magentoServiceProvider.get(),
                (ErrorHandler) errorHandlerProvider.get(),
                (AnalyticsHelper) analyticsHelperProvider.get());
    }

    public static WishListRepository_Factory create(
            Provider wishListShortDaoProvider,
            Provider magentoServiceProvider,
            Provider errorHandlerProvider,
            Provider analyticsHelperProvider) {
        // Parameters share the raw Provider type, so passing them out of order compiles and only
        // fails when get casts the values.
        return new WishListRepository_Factory(
                wishListShortDaoProvider,
                magentoServiceProvider,
                errorHandlerProvider,
                analyticsHelperProvider);
    }

    public static WishListRepository newInstance(
            WishListShortDao wishListShortDao,
            MagentoService magentoService,
            ErrorHandler errorHandler,
            AnalyticsHelper analyticsHelper) {
        // The argument order DAO, service, error handler, analytics helper must match the
        // WishListRepository constructor.
        return new WishListRepository(
                wishListShortDao,
                magentoService,
                errorHandler, analyticsHelper);
    }
}
