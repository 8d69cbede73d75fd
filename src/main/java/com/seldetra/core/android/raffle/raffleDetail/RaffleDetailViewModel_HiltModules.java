/*
 * Holds the two Hilt modules for the detail view model: one binds it as a ViewModel, and the other
 * supplies a key flag that is always true.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import androidx.lifecycle.ViewModel;

public final class RaffleDetailViewModel_HiltModules {
  private RaffleDetailViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(RaffleDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
