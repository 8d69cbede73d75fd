/*
 * Dagger factory for CartRepository. It keeps four providers and builds a repository from their
 * current values whenever get is called. The private constructor makes create the way to obtain a
 * factory. newInstance lets callers that already hold the four dependencies skip the providers.
 */
package com.seldetra.core.android.cart.repo;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class CartRepository_Factory implements Provider {
    private final Provider magentoServiceProvider;
    private final Provider errorHandlerProvider;
    private final Provider productConfigProvider;
    private final Provider analyticsHelperProvider;

    /**
     * The providers are stored unopened, so no dependency is resolved until get runs.
     */
    private CartRepository_Factory(Provider magentoServiceProvider, Provider errorHandlerProvider, Provider productConfigProvider, Provider analyticsHelperProvider) {
        this.magentoServiceProvider = magentoServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.productConfigProvider = productConfigProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static CartRepository_Factory create(Provider magentoServiceProvider, Provider errorHandlerProvider, Provider productConfigProvider, Provider analyticsHelperProvider) {
        return new CartRepository_Factory(magentoServiceProvider, errorHandlerProvider, productConfigProvider, analyticsHelperProvider);
    }

    /**
     * The argument order must match CartRepository's constructor: service, error handler, product
     * config, then analytics helper.
     */
    public static CartRepository newInstance(MagentoService magentoService, ErrorHandler errorHandler, ProductConfig productConfig, AnalyticsHelper analyticsHelper) {
        return new CartRepository(magentoService, errorHandler, productConfig, analyticsHelper);
    }

    @Override
    public CartRepository get() {
        return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (ProductConfig) productConfigProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
    }
}
