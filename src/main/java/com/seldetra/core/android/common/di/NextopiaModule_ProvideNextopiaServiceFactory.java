/*
 * Produces a NextopiaService from the Retrofit its provider supplies, delegating to
 * NextopiaModule.INSTANCE.provideNextopiaService on every get() and failing with a
 * NullPointerException on a null result.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NextopiaModule_ProvideNextopiaServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private NextopiaModule_ProvideNextopiaServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NextopiaService get() {
    // Each call asks the provider for a Retrofit again; a provider that builds fresh instances
    // therefore leads to a fresh service per call.
    return provideNextopiaService((Retrofit) retrofitProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaServiceFactory create(
      Provider retrofitProvider) {
    return new NextopiaModule_ProvideNextopiaServiceFactory(retrofitProvider);
  }

  public static NextopiaService provideNextopiaService(Retrofit retrofit) {
    NextopiaService service = NextopiaModule.INSTANCE.provideNextopiaService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
