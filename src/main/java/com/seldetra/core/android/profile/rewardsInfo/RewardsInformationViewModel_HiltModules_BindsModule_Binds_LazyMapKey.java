/*
 * Pairs the view model's fully qualified class name string with a static field of that class type.
 */
package com.seldetra.core.android.profile.rewardsInfo;

public final class RewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RewardsInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel";
}
