/*
 * Builds GreenRewardsRepository from four providers: get pulls a GreenRewardsDao, MagentoService,
 * ErrorHandler and AnalyticsHelper and passes them to newInstance, which calls the constructor.
 * create and newInstance are both static, so callers can either wrap providers or pass ready
 * objects directly.
 */
package com.seldetra.core.android.stepRewards;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class GreenRewardsRepository_Factory implements Provider {
    private final Provider analyticsHelperProvider;
    private final Provider errorHandlerProvider;
    private final Provider greenRewardsDaoProvider;
    private final Provider magentoServiceProvider;

    /**
     * Arguments map in order to DAO, MagentoService, ErrorHandler and AnalyticsHelper, not to the
     * field order above. Swapping them in a call to create fails only at the casts in get.
     */
    private GreenRewardsRepository_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.greenRewardsDaoProvider = provider;
        this.magentoServiceProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.analyticsHelperProvider = provider4;
    }

    public static GreenRewardsRepository_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new GreenRewardsRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static GreenRewardsRepository newInstance(GreenRewardsDao greenRewardsDao, MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
        return new GreenRewardsRepository(greenRewardsDao, magentoService, errorHandler, analyticsHelper);
    }

    @Override
    public GreenRewardsRepository get() {
        // Each get builds a new repository and calls every provider once, in constructor order.
        return newInstance(
                (GreenRewardsDao) greenRewardsDaoProvider.get(),
                (MagentoService) magentoServiceProvider.get(),
                (ErrorHandler) errorHandlerProvider.get(),
                (AnalyticsHelper) analyticsHelperProvider.get()
        );
    }
}
