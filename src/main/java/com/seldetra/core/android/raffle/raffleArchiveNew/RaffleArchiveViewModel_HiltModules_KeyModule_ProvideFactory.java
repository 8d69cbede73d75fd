/*
 * Provides the archive view model key flag. The factory holds no state, so create hands out one
 * shared instance from a holder class that is loaded on first use.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import dagger.internal.Provider;

public final class RaffleArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RaffleArchiveViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RaffleArchiveViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this class is first loaded, which happens on the first create call.
   */
  public static final class InstanceHolder {
    static final RaffleArchiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaffleArchiveViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
