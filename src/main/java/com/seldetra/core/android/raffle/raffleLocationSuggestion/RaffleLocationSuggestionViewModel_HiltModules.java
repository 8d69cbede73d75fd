/*
 * Groups the Hilt modules for RaffleLocationSuggestionViewModel. BindsModule binds it to the
 * ViewModel type, and KeyModule.provide returns a constant true. Neither class can be
 * instantiated.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

import androidx.lifecycle.ViewModel;

public final class RaffleLocationSuggestionViewModel_HiltModules {
  private RaffleLocationSuggestionViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(RaffleLocationSuggestionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
