package com.seldetra.core.android.seldetraLoyaltyCard;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import providers.ValueProvider;

/**
 * Each get() builds a new repository and fetches all three dependencies from their providers at
 * that moment.
 */
public final class LoyaltyRepository_Factory implements ValueProvider {
    private final ValueProvider analyticsHelperProvider;
    private final ValueProvider errorHandlerProvider;
    private final ValueProvider magentoServiceProvider;

    /**
     * Fields are assigned by position, not by type: service, error handler, then analytics.
     * create() callers must keep that order, or get() fails on a cast.
     */
    private LoyaltyRepository_Factory(ValueProvider provider, ValueProvider provider2, ValueProvider provider3) {
        this.magentoServiceProvider = provider;
        this.errorHandlerProvider = provider2;
        this.analyticsHelperProvider = provider3;
    }

    public static LoyaltyRepository_Factory create(ValueProvider provider, ValueProvider provider2, ValueProvider provider3) {
        return new LoyaltyRepository_Factory(provider, provider2, provider3);
    }

    public static LoyaltyRepository newInstance(MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
        return new LoyaltyRepository(magentoService, errorHandler, analyticsHelper);
    }

    @Override
    public LoyaltyRepository get() {
        return newInstance((MagentoService) this.magentoServiceProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(),
                (AnalyticsHelper) this.analyticsHelperProvider.get());
    }
}
