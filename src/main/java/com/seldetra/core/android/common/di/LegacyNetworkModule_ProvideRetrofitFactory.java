/*
 * Dagger Provider for the Retrofit instance that LegacyNetworkModule builds. get() fetches an
 * OkHttpClient, a Moshi and a MainAppConfig from three providers, in that order, and passes them
 * to LegacyNetworkModule.INSTANCE.provideRetrofit. create() is the public entry point, and the
 * static provideRetrofit takes the three objects directly.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LegacyNetworkModule_ProvideRetrofitFactory implements Provider {
    private final Provider okHttpClientProvider;
    private final Provider moshiProvider;
    private final Provider appConfigProvider;

    /**
     * All three providers share the type Provider, so argument order is not checked by the compiler.
     * get() casts them by position.
     */
    private LegacyNetworkModule_ProvideRetrofitFactory(Provider okHttpClientProvider, Provider moshiProvider, Provider appConfigProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static LegacyNetworkModule_ProvideRetrofitFactory create(Provider okHttpClientProvider, Provider moshiProvider, Provider appConfigProvider) {
        return new LegacyNetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
    }

    /**
     * A null Retrofit from the module is turned into a NullPointerException before it can reach
     * any consumer.
     */
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi, MainAppConfig mainAppConfig) {
        Retrofit provideRetrofit = LegacyNetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, mainAppConfig);
        Preconditions.checkNotNullFromProvides(provideRetrofit);
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        // The three providers are queried on every call and nothing is kept, so reuse depends on
        // the providers supplied to create().
        return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(), (MainAppConfig) appConfigProvider.get());
    }
}
