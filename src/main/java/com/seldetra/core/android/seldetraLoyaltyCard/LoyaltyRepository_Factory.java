/*
 * Dagger provider that builds a new LoyaltyRepository on each get from three dependency providers:
 * the Magento service, the error handler and the analytics helper.
 */
package com.seldetra.core.android.seldetraLoyaltyCard;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class LoyaltyRepository_Factory implements Provider {
    private final Provider analyticsHelperProvider;
    private final Provider errorHandlerProvider;
    private final Provider magentoServiceProvider;

    /**
     * The untyped arguments are stored by position, so create must receive the Magento service,
     * error handler and analytics helper providers in exactly that order or the casts in get fail.
     */
    private LoyaltyRepository_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.magentoServiceProvider = provider;
        this.errorHandlerProvider = provider2;
        this.analyticsHelperProvider = provider3;
    }

    public static LoyaltyRepository_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new LoyaltyRepository_Factory(provider, provider2, provider3);
    }

    /**
     * Static so callers holding the three dependencies can build a repository without providers.
     */
    public static LoyaltyRepository newInstance(MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
        return new LoyaltyRepository(magentoService, errorHandler, analyticsHelper);
    }

    @Override
    public LoyaltyRepository get() {
        // Each call fetches all three dependencies afresh and builds a new repository.
        return newInstance((MagentoService) this.magentoServiceProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(),
                (AnalyticsHelper) this.analyticsHelperProvider.get());
    }
}
