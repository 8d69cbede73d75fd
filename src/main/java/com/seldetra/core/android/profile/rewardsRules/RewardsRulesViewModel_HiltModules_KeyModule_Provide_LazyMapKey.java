/*
 * Keys the view model by its fully qualified class name, with a typed static field that references
 * the class.
 */
package com.seldetra.core.android.profile.rewardsRules;

public final class RewardsRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RewardsRulesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel";
}
