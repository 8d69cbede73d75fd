/*
 * Groups the two Hilt modules for the archive view model: one binds it as a ViewModel, and the
 * other supplies a key flag that is always true.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import androidx.lifecycle.ViewModel;

public final class RaffleArchiveViewModel_HiltModules {
  private RaffleArchiveViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(RaffleArchiveViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
