/*
 * Keeps the qualified name of RaffleLocationSuggestionViewModel as a string key, with
 * keepFieldType holding a reference typed to that class.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

public final class RaffleLocationSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RaffleLocationSuggestionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel";
}
