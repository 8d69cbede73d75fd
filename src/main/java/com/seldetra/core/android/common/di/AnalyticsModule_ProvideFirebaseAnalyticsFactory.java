package com.seldetra.core.android.common.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements c_2 {
    private final c_2 appContextProvider;

    private AnalyticsModule_ProvideFirebaseAnalyticsFactory(c_2 appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(c_2 appContextProvider) {
        return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(appContextProvider);
    }

    /**
     * Static so an instance can be built from a plain Context, without a provider.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        FirebaseAnalytics provideFirebaseAnalytics = AnalyticsModule.INSTANCE.provideFirebaseAnalytics(context);
        b9_2.b(provideFirebaseAnalytics);
        return provideFirebaseAnalytics;
    }

    @Override
    public FirebaseAnalytics get() {
        // The context is taken from the provider on every call. A non-Context value fails here
        // with ClassCastException.
        return provideFirebaseAnalytics((Context) appContextProvider.get());
    }
}
