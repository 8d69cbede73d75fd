/*
 * Supplies a Retrofit instance. get() reads an OkHttpClient and a Moshi from the two stored
 * sources and passes them to SearchSpringModule.INSTANCE through the static provideRetrofit.
 */
package com.seldetra.core.android.common.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Produces a Retrofit from a OkHttpClient and an Moshi, each read through its own Provider field.
 */
public final class SearchSpringModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private SearchSpringModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client is read before the Moshi, following Java's left-to-right argument order.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static SearchSpringModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider moshiProvider) {
    return new SearchSpringModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    // Returns the module's result as is, with no null check in this method.
    return SearchSpringModule.INSTANCE.provideRetrofit(okHttpClient, moshi);
  }
}
