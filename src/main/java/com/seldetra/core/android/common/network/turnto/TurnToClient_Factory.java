package com.seldetra.core.android.common.network.turnto;

import pp.c_2;

public final class TurnToClient_Factory implements c_2 {
  private final c_2 turnToServiceProvider;

  private TurnToClient_Factory(c_2 turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  @Override
  public TurnToClient get() {
    // Each call asks the provider again and returns a new TurnToClient. A value that is not a
    // TurnToService fails here with ClassCastException.
    return newInstance((TurnToService) turnToServiceProvider.get());
  }

  public static TurnToClient_Factory create(c_2 turnToServiceProvider) {
    return new TurnToClient_Factory(turnToServiceProvider);
  }

  public static TurnToClient newInstance(TurnToService turnToService) {
    return new TurnToClient(turnToService);
  }
}
