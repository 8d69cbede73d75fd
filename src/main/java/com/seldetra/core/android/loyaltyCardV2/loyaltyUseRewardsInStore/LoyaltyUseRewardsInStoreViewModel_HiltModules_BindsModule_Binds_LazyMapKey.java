/*
 * Records LoyaltyUseRewardsInStoreViewModel's fully qualified name as a plain string that must
 * track any move or rename.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

// Accessor for lazy keys
public final class LoyaltyUseRewardsInStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoyaltyUseRewardsInStoreViewModel keepFieldType;
  
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel";
}
