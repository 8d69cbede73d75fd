package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Wraps the Nextopia service in a client. Each get() pulls the service from its provider and calls
 * the module again, since nothing is stored in this class.
 */
public final class NextopiaModule_ProvideNextopiaClientFactory implements c_2 {
  private final c_2 nextopiaServiceProvider;

  private NextopiaModule_ProvideNextopiaClientFactory(
      c_2 nextopiaServiceProvider) {
    this.nextopiaServiceProvider = nextopiaServiceProvider;
  }

  @Override
  public NextopiaClient get() {
    return provideNextopiaClient((NextopiaService) nextopiaServiceProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaClientFactory create(
      c_2 nextopiaServiceProvider) {
    return new NextopiaModule_ProvideNextopiaClientFactory(nextopiaServiceProvider);
  }

  public static NextopiaClient provideNextopiaClient(NextopiaService nextopiaService) {
    NextopiaClient client = NextopiaModule.INSTANCE.provideNextopiaClient(nextopiaService);
    b9_2.b(client);
    return client;
  }
}
