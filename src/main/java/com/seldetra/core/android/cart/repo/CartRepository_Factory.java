package com.seldetra.core.android.cart.repo;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import pp.c_2;

/**
 * Each get() builds a new CartRepository and asks all four providers again, so instances are never
 * cached here.
 */
public final class CartRepository_Factory implements c_2 {
    private final c_2 magentoServiceProvider;
    private final c_2 errorHandlerProvider;
    private final c_2 productConfigProvider;
    private final c_2 analyticsHelperProvider;

    private CartRepository_Factory(c_2 magentoServiceProvider, c_2 errorHandlerProvider, c_2 productConfigProvider, c_2 analyticsHelperProvider) {
        this.magentoServiceProvider = magentoServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.productConfigProvider = productConfigProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static CartRepository_Factory create(c_2 magentoServiceProvider, c_2 errorHandlerProvider, c_2 productConfigProvider, c_2 analyticsHelperProvider) {
        return new CartRepository_Factory(magentoServiceProvider, errorHandlerProvider, productConfigProvider, analyticsHelperProvider);
    }

    /**
     * Builds from dependencies that are already resolved, without the providers. Argument order
     * must match the CartRepository constructor.
     */
    public static CartRepository newInstance(MagentoService magentoService, ErrorHandler errorHandler, ProductConfig productConfig, AnalyticsHelper analyticsHelper) {
        return new CartRepository(magentoService, errorHandler, productConfig, analyticsHelper);
    }

    @Override
    public CartRepository get() {
        // The providers are untyped, so each result is cast, and a provider bound to the wrong
        // type fails here with ClassCastException.
        return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (ProductConfig) productConfigProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
    }
}
