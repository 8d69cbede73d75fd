/*
 * Dagger Provider that builds an AnalyticsHelper from five dependencies. get() pulls a
 * FirebaseAnalytics, AppEventsLogger, MixpanelAPI, Tracker and UIConfig from its providers and
 * hands them to AnalyticsModule.INSTANCE.provideAnalyticsHelper. Instances come only from
 * create(), because the constructor is private. The static provideAnalyticsHelper can also be
 * called directly with objects already in hand, skipping the providers.
 */
package com.seldetra.core.android.common.di;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class AnalyticsModule_ProvideAnalyticsHelperFactory implements Provider {
    private final Provider firebaseAnalyticsProvider;
    private final Provider appEventsLoggerProvider;
    private final Provider mixpanelAPIProvider;
    private final Provider matomoTrackerProvider;
    private final Provider uiConfigProvider;

    /**
     * All five providers share the type Provider, so the compiler cannot catch a swapped argument.
     * get() casts each one by position, and a swap fails only at runtime with ClassCastException.
     */
    private AnalyticsModule_ProvideAnalyticsHelperFactory(Provider firebaseAnalyticsProvider, Provider appEventsLoggerProvider, Provider mixpanelAPIProvider, Provider matomoTrackerProvider, Provider uiConfigProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.appEventsLoggerProvider = appEventsLoggerProvider;
        this.mixpanelAPIProvider = mixpanelAPIProvider;
        this.matomoTrackerProvider = matomoTrackerProvider;
        this.uiConfigProvider = uiConfigProvider;
    }

    public static AnalyticsModule_ProvideAnalyticsHelperFactory create(Provider firebaseAnalyticsProvider, Provider appEventsLoggerProvider, Provider mixpanelAPIProvider, Provider matomoTrackerProvider, Provider uiConfigProvider) {
        return new AnalyticsModule_ProvideAnalyticsHelperFactory(firebaseAnalyticsProvider, appEventsLoggerProvider, mixpanelAPIProvider, matomoTrackerProvider, uiConfigProvider);
    }

    /**
     * A null from the module is turned into a NullPointerException by checkNotNullFromProvides, so
     * callers never receive null.
     */
    public static AnalyticsHelper provideAnalyticsHelper(FirebaseAnalytics firebaseAnalytics, AppEventsLogger appEventsLogger, MixpanelAPI mixpanelApi, org.matomo.sdk.Tracker matomoTracker, UIConfig uiConfig) {
        AnalyticsHelper provideAnalyticsHelper = AnalyticsModule.INSTANCE.provideAnalyticsHelper(firebaseAnalytics, appEventsLogger, mixpanelApi, matomoTracker, uiConfig);
        Preconditions.checkNotNullFromProvides(provideAnalyticsHelper);
        return provideAnalyticsHelper;
    }

    @Override
    public AnalyticsHelper get() {
        // Each call asks all five providers again, in argument order, and keeps no instance of its
        // own; any reuse of objects depends on the providers given to create().
        return provideAnalyticsHelper((FirebaseAnalytics) firebaseAnalyticsProvider.get(), (AppEventsLogger) appEventsLoggerProvider.get(), (MixpanelAPI) mixpanelAPIProvider.get(), (org.matomo.sdk.Tracker) matomoTrackerProvider.get(), (UIConfig) uiConfigProvider.get());
    }
}
