/*
 * Keeps RaffleListViewModel's qualified class name as a string key, with keepFieldType typed to
 * that class.
 */
package com.seldetra.core.android.raffle.raffleList;

public final class RaffleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RaffleListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleList.RaffleListViewModel";
}
