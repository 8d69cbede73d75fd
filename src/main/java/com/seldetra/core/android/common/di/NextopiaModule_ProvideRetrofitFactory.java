package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

import retrofit2.Retrofit;

/**
 * Same shape as NetworkModule_ProvideRetrofitFactory, but it delegates to NextopiaModule. Which
 * client and config it receives depends only on the providers handed to create().
 */
public final class NextopiaModule_ProvideRetrofitFactory implements c_2 {
  private final c_2 okHttpClientProvider;

  private final c_2 moshiProvider;

  private final c_2 appConfigProvider;

  private NextopiaModule_ProvideRetrofitFactory(c_2 okHttpClientProvider,
      c_2 moshiProvider, c_2 appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Casts fail here, at get() time, if a provider is wired to the wrong type.
    return provideRetrofit((c0_2) okHttpClientProvider.get(), (l0_2) moshiProvider.get(), (MainAppConfig) appConfigProvider.get());
  }

  public static NextopiaModule_ProvideRetrofitFactory create(
      c_2 okHttpClientProvider, c_2 moshiProvider,
      c_2 appConfigProvider) {
    return new NextopiaModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(c0_2 okHttpClient, l0_2 moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NextopiaModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    b9_2.b(retrofit);
    return retrofit;
  }
}
