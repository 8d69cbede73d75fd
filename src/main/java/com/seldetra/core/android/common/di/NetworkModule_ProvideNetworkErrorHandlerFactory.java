package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class NetworkModule_ProvideNetworkErrorHandlerFactory implements c_2 {
    private final c_2 analyticsHelperProvider;
    private final c_2 moshiProvider;

    /**
     * Both providers are typed c_2, so swapping them still compiles. get() casts by position and
     * would fail at runtime.
     */
    private NetworkModule_ProvideNetworkErrorHandlerFactory(c_2 analyticsHelperProvider, c_2 moshiProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.moshiProvider = moshiProvider;
    }

    public static NetworkModule_ProvideNetworkErrorHandlerFactory create(c_2 analyticsHelperProvider, c_2 moshiProvider) {
        return new NetworkModule_ProvideNetworkErrorHandlerFactory(analyticsHelperProvider, moshiProvider);
    }

    /**
     * Static, so a handler can be built from plain instances without providers.
     */
    public static ErrorHandler provideNetworkErrorHandler(AnalyticsHelper analyticsHelper, l0_2 moshi) {
        ErrorHandler provideNetworkErrorHandler = NetworkModule.INSTANCE.provideNetworkErrorHandler(analyticsHelper, moshi);
        b9_2.b(provideNetworkErrorHandler);
        return provideNetworkErrorHandler;
    }

    @Override
    public ErrorHandler get() {
        // Both dependencies are fetched again on each call. A misordered provider surfaces here as
        // ClassCastException.
        return provideNetworkErrorHandler((AnalyticsHelper) analyticsHelperProvider.get(), (l0_2) moshiProvider.get());
    }
}
