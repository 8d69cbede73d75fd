/*
 * Derives a TurnToClient from a TurnToService. get() reads and casts the service from its one
 * source, then the static provideTurnToClient asks TurnToModule.INSTANCE for the client and throws
 * NullPointerException if it is null.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.common.network.turnto.TurnToService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Produces a TurnToClient from a TurnToService read through one Provider field.
 */
public final class TurnToModule_ProvideTurnToClientFactory implements Provider {
  private final Provider turnToServiceProvider;

  private TurnToModule_ProvideTurnToClientFactory(Provider turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  @Override
  public TurnToClient get() {
    // Each call reads the source and asks the module again, and nothing is kept between calls.
    return provideTurnToClient((TurnToService) turnToServiceProvider.get());
  }

  public static TurnToModule_ProvideTurnToClientFactory create(
      Provider turnToServiceProvider) {
    // The source is stored unchecked, so a null one fails on the first get().
    return new TurnToModule_ProvideTurnToClientFactory(turnToServiceProvider);
  }

  /**
   * Returns the same reference that was passed to Preconditions.checkNotNullFromProvides.
   */
  public static TurnToClient provideTurnToClient(TurnToService turnToService) {
    TurnToClient turnToClient = TurnToModule.INSTANCE.provideTurnToClient(turnToService);
    Preconditions.checkNotNullFromProvides(turnToClient);
    return turnToClient;
  }
}
