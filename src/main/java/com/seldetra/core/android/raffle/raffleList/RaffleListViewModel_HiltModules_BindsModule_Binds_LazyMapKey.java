/*
 * Stores RaffleListViewModel's qualified class name as a string key, and keepFieldType references
 * the class itself.
 */
package com.seldetra.core.android.raffle.raffleList;

public final class RaffleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RaffleListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleList.RaffleListViewModel";
}
