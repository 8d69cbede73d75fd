/*
 * Holds the string form of RaffleLocationSuggestionViewModel's qualified class name as a key, plus
 * keepFieldType typed to that class.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

public final class RaffleLocationSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RaffleLocationSuggestionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel";
}
