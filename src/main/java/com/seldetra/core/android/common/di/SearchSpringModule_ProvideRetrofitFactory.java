package com.seldetra.core.android.common.di;

import cp.l0_2;

import pp.c_2;

import ps.c0_2;

import retrofit2.Retrofit;

/**
 * Produces a Retrofit from a c0_2 and an l0_2, each read through its own c_2 field.
 */
public final class SearchSpringModule_ProvideRetrofitFactory implements c_2 {
  private final c_2 okHttpClientProvider;

  private final c_2 moshiProvider;

  private SearchSpringModule_ProvideRetrofitFactory(c_2 okHttpClientProvider,
      c_2 moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // okHttpClient is asked before moshi. Swapping the two fields compiles but fails at the casts.
    return provideRetrofit((c0_2) okHttpClientProvider.get(), (l0_2) moshiProvider.get());
  }

  public static SearchSpringModule_ProvideRetrofitFactory create(
      c_2 okHttpClientProvider, c_2 moshiProvider) {
    return new SearchSpringModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  /**
   * Unlike most sibling factories, the result is returned without passing through b9_2.b.
   */
  public static Retrofit provideRetrofit(c0_2 okHttpClient, l0_2 moshi) {
    return SearchSpringModule.INSTANCE.provideRetrofit(okHttpClient, moshi);
  }
}
