/*
 * Dagger Provider for the network ErrorHandler. get() pulls an AnalyticsHelper and a Moshi from
 * its two providers and passes them to NetworkModule.INSTANCE.provideNetworkErrorHandler. The
 * AnalyticsHelper type is the one AnalyticsModule_ProvideAnalyticsHelperFactory supplies.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class NetworkModule_ProvideNetworkErrorHandlerFactory implements Provider {
    private final Provider analyticsHelperProvider;
    private final Provider moshiProvider;

    /**
     * Both providers are typed Provider, so swapping them still compiles. get() casts by position and
     * would fail at runtime.
     */
    private NetworkModule_ProvideNetworkErrorHandlerFactory(Provider analyticsHelperProvider, Provider moshiProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.moshiProvider = moshiProvider;
    }

    public static NetworkModule_ProvideNetworkErrorHandlerFactory create(Provider analyticsHelperProvider, Provider moshiProvider) {
        return new NetworkModule_ProvideNetworkErrorHandlerFactory(analyticsHelperProvider, moshiProvider);
    }

    /**
     * Static so callers with both objects can skip the factory; a null ErrorHandler from the
     * module becomes a NullPointerException.
     */
    public static ErrorHandler provideNetworkErrorHandler(AnalyticsHelper analyticsHelper, Moshi moshi) {
        ErrorHandler provideNetworkErrorHandler = NetworkModule.INSTANCE.provideNetworkErrorHandler(analyticsHelper, moshi);
        Preconditions.checkNotNullFromProvides(provideNetworkErrorHandler);
        return provideNetworkErrorHandler;
    }

    @Override
    public ErrorHandler get() {
        // Providers are queried in argument order on every call, AnalyticsHelper first and Moshi
        // second, and nothing is cached here.
        return provideNetworkErrorHandler((AnalyticsHelper) analyticsHelperProvider.get(), (Moshi) moshiProvider.get());
    }
}
