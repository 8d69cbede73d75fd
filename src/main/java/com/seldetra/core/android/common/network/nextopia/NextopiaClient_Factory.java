/*
 * Supplies NextopiaClient objects to Dagger: the static create wraps a NextopiaService provider,
 * and every get call draws a service from it, casts the raw result and passes it to newInstance to
 * build a new client.
 */
package com.seldetra.core.android.common.network.nextopia;

import dagger.internal.Provider;

public final class NextopiaClient_Factory implements Provider {
  private final Provider nextopiaServiceProvider;

  private NextopiaClient_Factory(Provider nextopiaServiceProvider) {
    this.nextopiaServiceProvider = nextopiaServiceProvider;
  }

  @Override
  public NextopiaClient get() {
    return newInstance((NextopiaService) nextopiaServiceProvider.get());
  }

  public static NextopiaClient_Factory create(Provider nextopiaServiceProvider) {
    return new NextopiaClient_Factory(nextopiaServiceProvider);
  }

  public static NextopiaClient newInstance(NextopiaService nextopiaService) {
    return new NextopiaClient(nextopiaService);
  }
}
