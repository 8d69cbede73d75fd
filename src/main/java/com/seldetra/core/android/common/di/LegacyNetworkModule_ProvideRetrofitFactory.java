package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

import retrofit2.Retrofit;

public final class LegacyNetworkModule_ProvideRetrofitFactory implements c_2 {
    private final c_2 okHttpClientProvider;
    private final c_2 moshiProvider;
    private final c_2 appConfigProvider;

    /**
     * All three providers share the type c_2, so argument order is not checked by the compiler.
     * get() casts them by position.
     */
    private LegacyNetworkModule_ProvideRetrofitFactory(c_2 okHttpClientProvider, c_2 moshiProvider, c_2 appConfigProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static LegacyNetworkModule_ProvideRetrofitFactory create(c_2 okHttpClientProvider, c_2 moshiProvider, c_2 appConfigProvider) {
        return new LegacyNetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
    }

    /**
     * Unlike the Loqate Retrofit factory, this one also needs MainAppConfig.
     */
    public static Retrofit provideRetrofit(c0_2 okHttpClient, l0_2 moshi, MainAppConfig mainAppConfig) {
        Retrofit provideRetrofit = LegacyNetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, mainAppConfig);
        b9_2.b(provideRetrofit);
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        // All three dependencies are fetched again on every call. A misordered provider surfaces
        // here as ClassCastException.
        return provideRetrofit((c0_2) okHttpClientProvider.get(), (l0_2) moshiProvider.get(), (MainAppConfig) appConfigProvider.get());
    }
}
