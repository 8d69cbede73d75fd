/*
 * Dagger Provider for an AppEventsLogger: get() takes a Context from its single provider and
 * passes it to AnalyticsModule.INSTANCE.provideAppEventsLogger, throwing NullPointerException if
 * the module returns null.
 */
package com.seldetra.core.android.common.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class AnalyticsModule_ProvideAppEventsLoggerFactory implements Provider {
    private final Provider appContextProvider;

    private AnalyticsModule_ProvideAppEventsLoggerFactory(Provider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static AnalyticsModule_ProvideAppEventsLoggerFactory create(Provider appContextProvider) {
        return new AnalyticsModule_ProvideAppEventsLoggerFactory(appContextProvider);
    }

    public static AppEventsLogger provideAppEventsLogger(Context context) {
        AppEventsLogger provideAppEventsLogger = AnalyticsModule.INSTANCE.provideAppEventsLogger(context);
        Preconditions.checkNotNullFromProvides(provideAppEventsLogger);
        return provideAppEventsLogger;
    }

    @Override
    public AppEventsLogger get() {
        // The provided value is cast to Context here, so a provider of another type fails with
        // ClassCastException at this call, not when the factory is created.
        return provideAppEventsLogger((Context) appContextProvider.get());
    }
}
