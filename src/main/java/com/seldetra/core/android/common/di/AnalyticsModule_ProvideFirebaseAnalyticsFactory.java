/*
 * Dagger Provider for FirebaseAnalytics: get() fetches a Context from the provider given to
 * create() and forwards it to AnalyticsModule.INSTANCE.provideFirebaseAnalytics.
 */
package com.seldetra.core.android.common.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Provider {
    private final Provider appContextProvider;

    private AnalyticsModule_ProvideFirebaseAnalyticsFactory(Provider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(Provider appContextProvider) {
        return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(appContextProvider);
    }

    /**
     * Callable without a factory instance; checkNotNullFromProvides throws NullPointerException if
     * the module returns null.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        FirebaseAnalytics provideFirebaseAnalytics = AnalyticsModule.INSTANCE.provideFirebaseAnalytics(context);
        Preconditions.checkNotNullFromProvides(provideFirebaseAnalytics);
        return provideFirebaseAnalytics;
    }

    @Override
    public FirebaseAnalytics get() {
        // Nothing is cached here, so each get() asks the Context provider and the module again.
        return provideFirebaseAnalytics((Context) appContextProvider.get());
    }
}
