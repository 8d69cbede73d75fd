package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import app.compose.tooltip.b9_2;

import pp.c_2;

import retrofit2.Retrofit;

/**
 * Creates the Nextopia service from whatever Retrofit the provider returns. The service therefore
 * uses that instance's client and configuration, whichever module it was wired from.
 */
public final class NextopiaModule_ProvideNextopiaServiceFactory implements c_2 {
  private final c_2 retrofitProvider;

  private NextopiaModule_ProvideNextopiaServiceFactory(c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NextopiaService get() {
    return provideNextopiaService((Retrofit) retrofitProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaServiceFactory create(
      c_2 retrofitProvider) {
    return new NextopiaModule_ProvideNextopiaServiceFactory(retrofitProvider);
  }

  public static NextopiaService provideNextopiaService(Retrofit retrofit) {
    NextopiaService service = NextopiaModule.INSTANCE.provideNextopiaService(retrofit);
    b9_2.b(service);
    return service;
  }
}
