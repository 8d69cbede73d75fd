package com.seldetra.core.android.common.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class AnalyticsModule_ProvideAppEventsLoggerFactory implements c_2 {
    private final c_2 appContextProvider;

    private AnalyticsModule_ProvideAppEventsLoggerFactory(c_2 appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static AnalyticsModule_ProvideAppEventsLoggerFactory create(c_2 appContextProvider) {
        return new AnalyticsModule_ProvideAppEventsLoggerFactory(appContextProvider);
    }

    /**
     * Static so a logger can be built from a plain Context, without a provider.
     */
    public static AppEventsLogger provideAppEventsLogger(Context context) {
        AppEventsLogger provideAppEventsLogger = AnalyticsModule.INSTANCE.provideAppEventsLogger(context);
        b9_2.b(provideAppEventsLogger);
        return provideAppEventsLogger;
    }

    @Override
    public AppEventsLogger get() {
        // The context is fetched on each call. A provider yielding a non-Context fails here with
        // ClassCastException.
        return provideAppEventsLogger((Context) appContextProvider.get());
    }
}
