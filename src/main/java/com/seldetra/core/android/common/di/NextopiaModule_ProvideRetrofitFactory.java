/*
 * Assembles a Retrofit for Nextopia from client, Moshi and MainAppConfig providers through
 * NextopiaModule.INSTANCE.provideRetrofit. Its shape matches the NetworkModule Retrofit factory
 * but routes to a different module method, so the client it wraps depends on which provider is
 * passed to create().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NextopiaModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private final Provider appConfigProvider;

  private NextopiaModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider, Provider appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right on every call, client before Moshi and config, and
    // nothing is kept between calls.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(), (MainAppConfig) appConfigProvider.get());
  }

  public static NextopiaModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider moshiProvider,
      Provider appConfigProvider) {
    return new NextopiaModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NextopiaModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    // Rejects a null Retrofit from the module with a NullPointerException.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
