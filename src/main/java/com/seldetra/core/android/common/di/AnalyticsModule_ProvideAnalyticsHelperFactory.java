package com.seldetra.core.android.common.di;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import io.o_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class AnalyticsModule_ProvideAnalyticsHelperFactory implements c_2 {
    private final c_2 firebaseAnalyticsProvider;
    private final c_2 appEventsLoggerProvider;
    private final c_2 mixpanelAPIProvider;
    private final c_2 matomoTrackerProvider;
    private final c_2 uiConfigProvider;

    /**
     * All five providers share the type c_2, so the compiler cannot catch a swapped argument.
     * get() casts each one by position, and a swap fails only at runtime with ClassCastException.
     */
    private AnalyticsModule_ProvideAnalyticsHelperFactory(c_2 firebaseAnalyticsProvider, c_2 appEventsLoggerProvider, c_2 mixpanelAPIProvider, c_2 matomoTrackerProvider, c_2 uiConfigProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.appEventsLoggerProvider = appEventsLoggerProvider;
        this.mixpanelAPIProvider = mixpanelAPIProvider;
        this.matomoTrackerProvider = matomoTrackerProvider;
        this.uiConfigProvider = uiConfigProvider;
    }

    public static AnalyticsModule_ProvideAnalyticsHelperFactory create(c_2 firebaseAnalyticsProvider, c_2 appEventsLoggerProvider, c_2 mixpanelAPIProvider, c_2 matomoTrackerProvider, c_2 uiConfigProvider) {
        return new AnalyticsModule_ProvideAnalyticsHelperFactory(firebaseAnalyticsProvider, appEventsLoggerProvider, mixpanelAPIProvider, matomoTrackerProvider, uiConfigProvider);
    }

    /**
     * Static so a helper can be built from plain instances, without a factory or providers.
     */
    public static AnalyticsHelper provideAnalyticsHelper(FirebaseAnalytics firebaseAnalytics, AppEventsLogger appEventsLogger, o_2 mixpanelApi, uv.c_2 matomoTracker, UIConfig uiConfig) {
        AnalyticsHelper provideAnalyticsHelper = AnalyticsModule.INSTANCE.provideAnalyticsHelper(firebaseAnalytics, appEventsLogger, mixpanelApi, matomoTracker, uiConfig);
        b9_2.b(provideAnalyticsHelper);
        return provideAnalyticsHelper;
    }

    @Override
    public AnalyticsHelper get() {
        return provideAnalyticsHelper((FirebaseAnalytics) firebaseAnalyticsProvider.get(), (AppEventsLogger) appEventsLoggerProvider.get(), (o_2) mixpanelAPIProvider.get(), (uv.c_2) matomoTrackerProvider.get(), (UIConfig) uiConfigProvider.get());
    }
}
