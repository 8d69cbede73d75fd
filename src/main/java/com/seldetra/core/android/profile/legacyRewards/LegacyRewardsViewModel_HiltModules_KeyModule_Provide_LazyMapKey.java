/*
 * Keeps the view model's qualified class name as a string key, plus a field typed with that class.
 */
package com.seldetra.core.android.profile.legacyRewards;

public final class LegacyRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LegacyRewardsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel";
}
