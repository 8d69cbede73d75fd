package com.seldetra.core.android.common.di;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

import retrofit2.Retrofit;

public final class LoqateModule_ProvideRetrofitFactory implements c_2 {
    private final c_2 okHttpClientProvider;
    private final c_2 moshiProvider;

    /**
     * Both providers are typed c_2, so swapping them compiles. get() casts by position and fails
     * at runtime.
     */
    private LoqateModule_ProvideRetrofitFactory(c_2 okHttpClientProvider, c_2 moshiProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static LoqateModule_ProvideRetrofitFactory create(c_2 okHttpClientProvider, c_2 moshiProvider) {
        return new LoqateModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider);
    }

    /**
     * Unlike the legacy Retrofit factory, this one takes no app config.
     */
    public static Retrofit provideRetrofit(c0_2 okHttpClient, l0_2 moshi) {
        Retrofit provideRetrofit = LoqateModule.INSTANCE.provideRetrofit(okHttpClient, moshi);
        b9_2.b(provideRetrofit);
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit((c0_2) okHttpClientProvider.get(), (l0_2) moshiProvider.get());
    }
}
