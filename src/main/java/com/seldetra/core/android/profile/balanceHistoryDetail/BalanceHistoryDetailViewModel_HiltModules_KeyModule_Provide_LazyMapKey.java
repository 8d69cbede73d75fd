package com.seldetra.core.android.profile.balanceHistoryDetail;

/**
 * Holds the class key name of the view model for the lazy map key.
 */
@SuppressWarnings("unused")
public final class BalanceHistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BalanceHistoryDetailViewModel keepFieldType;

  /**
   * Names the same class as the BindsModule key holder; keep both strings equal.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel";
}
