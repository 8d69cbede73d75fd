package com.seldetra.core.android.raffle.raffleDetail;

public final class RaffleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type.
  static RaffleDetailViewModel keepFieldType;

  /**
   * Mirrors the view model's fully qualified name. Moving or renaming the class leaves this string
   * stale.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel";
}
