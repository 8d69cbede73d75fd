/*
 * Resolves the client, Moshi and config providers on each get() and passes them to
 * NetworkModule.INSTANCE.provideRetrofit, so the Retrofit is built on whatever OkHttpClient the
 * first provider supplies.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit instance from a client, an Moshi value and the main app config. No result is
 * kept between get() calls.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private final Provider appConfigProvider;

  private NetworkModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider, Provider appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are called left to right, so the OkHttpClient is resolved before Moshi and the
    // config; each raw result is cast, and a mismatched type fails with a ClassCastException.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(), (MainAppConfig) appConfigProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider moshiProvider,
      Provider appConfigProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    // A null Retrofit from the module becomes a NullPointerException here instead of being handed
    // on.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
