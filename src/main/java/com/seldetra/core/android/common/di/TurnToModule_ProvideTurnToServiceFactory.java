/*
 * Derives a TurnToService from a Retrofit. get() reads the Retrofit from its source, and the
 * static provideTurnToService asks TurnToModule.INSTANCE for the service, refusing a null result.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.turnto.TurnToService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Produces a TurnToService from a Retrofit read through one Provider field.
 */
public final class TurnToModule_ProvideTurnToServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private TurnToModule_ProvideTurnToServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TurnToService get() {
    // A source value that is not a Retrofit throws ClassCastException here.
    return provideTurnToService((Retrofit) retrofitProvider.get());
  }

  public static TurnToModule_ProvideTurnToServiceFactory create(
      Provider retrofitProvider) {
    return new TurnToModule_ProvideTurnToServiceFactory(retrofitProvider);
  }

  public static TurnToService provideTurnToService(Retrofit retrofit) {
    TurnToService turnToService = TurnToModule.INSTANCE.provideTurnToService(retrofit);
    // NullPointerException is thrown if the module returned null.
    Preconditions.checkNotNullFromProvides(turnToService);
    return turnToService;
  }
}
