/*
 * Carries the same LoyaltyUseRewardsInStoreViewModel name string as the BindsModule key holder,
 * and the two must agree with the class.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

// Accessor for lazy keys
public final class LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyUseRewardsInStoreViewModel keepFieldType;
  
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel";
}
