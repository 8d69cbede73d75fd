/*
 * Provides the detail view model key flag. With no state to hold, create returns one shared
 * instance kept in a holder class that loads on first use.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import dagger.internal.Provider;

public final class RaffleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RaffleDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RaffleDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE when this class is first loaded, which is the first create call.
   */
  public static final class InstanceHolder {
    static final RaffleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaffleDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
