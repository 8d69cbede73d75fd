/*
 * Holds the two Hilt modules for RaffleListViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule's provide returns a fixed true.
 */
package com.seldetra.core.android.raffle.raffleList;

import androidx.lifecycle.ViewModel;

public final class RaffleListViewModel_HiltModules {
  private RaffleListViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(RaffleListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
