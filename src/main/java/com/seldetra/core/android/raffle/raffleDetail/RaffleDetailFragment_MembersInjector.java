/*
 * Fills three fields of RaffleDetailFragment: the UI config, the raffle config and the analytics
 * helper. Each value comes from the provider given at creation. Every injectMembers call invokes
 * get on all three providers in a fixed order and writes the results through static setters, which
 * other injection code can also call directly.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RaffleDetailFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private final Provider raffleConfigProvider;

    private final Provider analyticsHelperProvider;

    private RaffleDetailFragment_MembersInjector(Provider uiConfigProvider,
            Provider raffleConfigProvider,
            Provider analyticsHelperProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.raffleConfigProvider = raffleConfigProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static MembersInjector create(Provider uiConfigProvider,
            Provider raffleConfigProvider,
            Provider analyticsHelperProvider) {
        return new RaffleDetailFragment_MembersInjector(uiConfigProvider, raffleConfigProvider, analyticsHelperProvider);
    }

    /**
     * Untyped entry point required by MembersInjector; any instance that is not a
     * RaffleDetailFragment throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((RaffleDetailFragment) instance);
    }

    /**
     * Order is UI config, raffle config, then analytics helper. Each result is cast to its field
     * type, so a wrong provider fails on that field after the earlier ones are already set.
     */
    public void injectMembers(RaffleDetailFragment instance) {
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
        injectRaffleConfig(instance, (RaffleConfig) raffleConfigProvider.get());
        injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's field must be visible to this package.
     */
    public static void injectUiConfig(RaffleDetailFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void injectRaffleConfig(RaffleDetailFragment instance,
            RaffleConfig raffleConfig) {
        instance.raffleConfig = raffleConfig;
    }

    /**
     * Same direct write as the other setters; it is the only extra field compared with the archive
     * fragment injector.
     */
    public static void injectAnalyticsHelper(RaffleDetailFragment instance,
            AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }
}
