/*
 * Supplies TurnToClient objects to Dagger: create stores a TurnToService provider, and each get
 * call reads a service from it, casts it from Object and passes it to newInstance, which
 * constructs a new client.
 */
package com.seldetra.core.android.common.network.turnto;

import dagger.internal.Provider;

public final class TurnToClient_Factory implements Provider {
  private final Provider turnToServiceProvider;

  private TurnToClient_Factory(Provider turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  @Override
  public TurnToClient get() {
    return newInstance((TurnToService) turnToServiceProvider.get());
  }

  public static TurnToClient_Factory create(Provider turnToServiceProvider) {
    return new TurnToClient_Factory(turnToServiceProvider);
  }

  public static TurnToClient newInstance(TurnToService turnToService) {
    return new TurnToClient(turnToService);
  }
}
