package com.seldetra.core.android.profile.balanceHistoryDetail;

/**
 * Holds the class key name of the view model for the lazy map key.
 */
@SuppressWarnings("unused")
public final class BalanceHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only references the view model type; it is never assigned.
   */
  static BalanceHistoryDetailViewModel keepFieldType;

  /**
   * Equals the view model's fully qualified name and must change if that class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel";
}
