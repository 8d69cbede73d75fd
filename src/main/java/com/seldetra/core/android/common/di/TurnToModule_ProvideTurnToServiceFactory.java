package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.turnto.TurnToService;

import app.compose.tooltip.b9_2;

import pp.c_2;

import retrofit2.Retrofit;

/**
 * Produces a TurnToService from a Retrofit read through one c_2 field.
 */
public final class TurnToModule_ProvideTurnToServiceFactory implements c_2 {
  private final c_2 retrofitProvider;

  private TurnToModule_ProvideTurnToServiceFactory(c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TurnToService get() {
    // A non-Retrofit value fails at this cast. Nothing is cached, so every call asks again.
    return provideTurnToService((Retrofit) retrofitProvider.get());
  }

  public static TurnToModule_ProvideTurnToServiceFactory create(
      c_2 retrofitProvider) {
    return new TurnToModule_ProvideTurnToServiceFactory(retrofitProvider);
  }

  public static TurnToService provideTurnToService(Retrofit retrofit) {
    TurnToService turnToService = TurnToModule.INSTANCE.provideTurnToService(retrofit);
    b9_2.b(turnToService);
    return turnToService;
  }
}
