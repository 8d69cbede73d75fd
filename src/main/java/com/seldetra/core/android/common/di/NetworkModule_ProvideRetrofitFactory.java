package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit instance from a client, an l0_2 value and the main app config. No result is
 * kept between get() calls.
 */
public final class NetworkModule_ProvideRetrofitFactory implements c_2 {
  private final c_2 okHttpClientProvider;

  private final c_2 moshiProvider;

  private final c_2 appConfigProvider;

  private NetworkModule_ProvideRetrofitFactory(c_2 okHttpClientProvider,
      c_2 moshiProvider, c_2 appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // A provider wired to the wrong type only shows up as a ClassCastException at this call.
    return provideRetrofit((c0_2) okHttpClientProvider.get(), (l0_2) moshiProvider.get(), (MainAppConfig) appConfigProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      c_2 okHttpClientProvider, c_2 moshiProvider,
      c_2 appConfigProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(c0_2 okHttpClient, l0_2 moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    b9_2.b(retrofit);
    return retrofit;
  }
}
