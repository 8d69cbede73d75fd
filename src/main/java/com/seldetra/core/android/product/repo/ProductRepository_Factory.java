/*
 * Builds ProductRepository instances for dependency injection. create keeps five providers. On
 * each get call, every provider is asked for one value, and those values are cast and passed to
 * newInstance, which calls the ProductRepository constructor. newInstance can also be called
 * directly with ready objects.
 */
package com.seldetra.core.android.product.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.persistence.NotifyProductDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class ProductRepository_Factory implements Provider {
    /**
     * Like the other four fields, this holds a raw Provider. A wrong object type only shows up as
     * a ClassCastException when get runs.
     */
    private final Provider magentoServiceProvider;

    private final Provider nextopiaClientProvider;

    private final Provider errorHandlerProvider;

    private final Provider notifyDaoProvider;

    private final Provider analyticsHelperProvider;

    private ProductRepository_Factory(
            Provider magentoServiceProvider,
            Provider nextopiaClientProvider,
            Provider errorHandlerProvider,
            Provider notifyDaoProvider,
            Provider analyticsHelperProvider) {
        this.magentoServiceProvider = magentoServiceProvider;
        this.nextopiaClientProvider = nextopiaClientProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.notifyDaoProvider = notifyDaoProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public ProductRepository get() {
        // Each call pulls fresh values from all five providers, in the order service, Nextopia
        // client, error handler, DAO, analytics helper. The providers decide whether those objects
        // are new or shared.
        return newInstance(
                (MagentoService) magentoServiceProvider.get(),
                (NextopiaClient) nextopiaClientProvider.get(),
                (ErrorHandler) errorHandlerProvider.get(),
                (NotifyProductDao) notifyDaoProvider.get(),
                (AnalyticsHelper) analyticsHelperProvider.get());
    }

    public static ProductRepository_Factory create(
            Provider magentoServiceProvider,
            Provider nextopiaClientProvider,
            Provider errorHandlerProvider,
            Provider notifyDaoProvider,
            Provider analyticsHelperProvider) {
        // All five parameters are raw Provider types, so swapping two of them still compiles and
        // fails only later, in get.
        return new ProductRepository_Factory(magentoServiceProvider, nextopiaClientProvider, errorHandlerProvider, notifyDaoProvider, analyticsHelperProvider);
    }

    public static ProductRepository newInstance(
            MagentoService magentoService,
            NextopiaClient nextopiaClient,
            ErrorHandler errorHandler,
            NotifyProductDao notifyDao,
            AnalyticsHelper analyticsHelper) {
        // The argument order here must match the ProductRepository constructor's parameter order.
        return new ProductRepository(magentoService, nextopiaClient, errorHandler, notifyDao, analyticsHelper);
    }
}
