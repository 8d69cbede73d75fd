/*
 * Turns the NextopiaService from its provider into a NextopiaClient by calling
 * NextopiaModule.INSTANCE.provideNextopiaClient on every get(), keeping no result between calls.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class NextopiaModule_ProvideNextopiaClientFactory implements Provider {
  private final Provider nextopiaServiceProvider;

  private NextopiaModule_ProvideNextopiaClientFactory(
      Provider nextopiaServiceProvider) {
    // Only stores the provider; the service is not requested until get() runs.
    this.nextopiaServiceProvider = nextopiaServiceProvider;
  }

  @Override
  public NextopiaClient get() {
    // The service is fetched again on each call, so the client is built from whatever instance the
    // provider returns at that moment.
    return provideNextopiaClient((NextopiaService) nextopiaServiceProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaClientFactory create(
      Provider nextopiaServiceProvider) {
    return new NextopiaModule_ProvideNextopiaClientFactory(nextopiaServiceProvider);
  }

  public static NextopiaClient provideNextopiaClient(NextopiaService nextopiaService) {
    NextopiaClient client = NextopiaModule.INSTANCE.provideNextopiaClient(nextopiaService);
    // Throws a NullPointerException if the module yields null, so get() never returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
