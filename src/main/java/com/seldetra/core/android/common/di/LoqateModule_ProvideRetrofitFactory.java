/*
 * Dagger Provider for the Retrofit that LoqateModule builds: get() fetches an OkHttpClient and a
 * Moshi from its two providers and passes both to LoqateModule.INSTANCE.provideRetrofit. This
 * Retrofit is separate from the one LegacyNetworkModule_ProvideRetrofitFactory yields.
 */
package com.seldetra.core.android.common.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoqateModule_ProvideRetrofitFactory implements Provider {
    private final Provider okHttpClientProvider;
    private final Provider moshiProvider;

    /**
     * Both providers are typed Provider, so swapping them compiles. get() casts by position and fails
     * at runtime.
     */
    private LoqateModule_ProvideRetrofitFactory(Provider okHttpClientProvider, Provider moshiProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static LoqateModule_ProvideRetrofitFactory create(Provider okHttpClientProvider, Provider moshiProvider) {
        return new LoqateModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider);
    }

    /**
     * Callable without a factory; a null Retrofit from the module becomes a NullPointerException.
     */
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
        Retrofit provideRetrofit = LoqateModule.INSTANCE.provideRetrofit(okHttpClient, moshi);
        Preconditions.checkNotNullFromProvides(provideRetrofit);
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        // Providers are asked in argument order each call, client first and Moshi second, and the
        // results are not stored.
        return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
    }
}
