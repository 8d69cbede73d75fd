package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.common.network.turnto.TurnToService;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Produces a TurnToClient from a TurnToService read through one c_2 field.
 */
public final class TurnToModule_ProvideTurnToClientFactory implements c_2 {
  private final c_2 turnToServiceProvider;

  private TurnToModule_ProvideTurnToClientFactory(c_2 turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  @Override
  public TurnToClient get() {
    // A value that is not a TurnToService throws ClassCastException here. Every call asks the
    // field again.
    return provideTurnToClient((TurnToService) turnToServiceProvider.get());
  }

  public static TurnToModule_ProvideTurnToClientFactory create(
      c_2 turnToServiceProvider) {
    return new TurnToModule_ProvideTurnToClientFactory(turnToServiceProvider);
  }

  /**
   * Returns the same reference that was passed to b9_2.b.
   */
  public static TurnToClient provideTurnToClient(TurnToService turnToService) {
    TurnToClient turnToClient = TurnToModule.INSTANCE.provideTurnToClient(turnToService);
    b9_2.b(turnToClient);
    return turnToClient;
  }
}
