package com.seldetra.core.android.raffle.raffleDetail;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import ep.a_2;
import pp.c_2;

/**
 * Writes the fields directly, so uiConfig, raffleConfig and analyticsHelper must stay visible
 * within this package.
 */
public final class RaffleDetailFragment_MembersInjector implements a_2 {
    private final c_2 uiConfigProvider;

    private final c_2 raffleConfigProvider;

    private final c_2 analyticsHelperProvider;

    private RaffleDetailFragment_MembersInjector(c_2 uiConfigProvider,
            c_2 raffleConfigProvider,
            c_2 analyticsHelperProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.raffleConfigProvider = raffleConfigProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static a_2 create(c_2 uiConfigProvider,
            c_2 raffleConfigProvider,
            c_2 analyticsHelperProvider) {
        return new RaffleDetailFragment_MembersInjector(uiConfigProvider, raffleConfigProvider, analyticsHelperProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((RaffleDetailFragment) instance);
    }

    /**
     * Each call queries all three providers again. Order is uiConfig, raffleConfig, then
     * analyticsHelper, and if a provider throws, the later fields stay unset.
     */
    public void injectMembers(RaffleDetailFragment instance) {
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
        injectRaffleConfig(instance, (RaffleConfig) raffleConfigProvider.get());
        injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
    }

    public static void injectUiConfig(RaffleDetailFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void injectRaffleConfig(RaffleDetailFragment instance,
            RaffleConfig raffleConfig) {
        instance.raffleConfig = raffleConfig;
    }

    public static void injectAnalyticsHelper(RaffleDetailFragment instance,
            AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }
}
