/*
 * Class-name key for the KeyModule entry of the loyalty view model. keepFieldType keeps that type
 * referenced.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

public final class LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyRewardsInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel";
}
