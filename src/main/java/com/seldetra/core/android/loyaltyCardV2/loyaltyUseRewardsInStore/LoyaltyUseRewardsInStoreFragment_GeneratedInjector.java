/*
 * Declares the single method through which a LoyaltyUseRewardsInStoreFragment is handed its
 * injected dependencies.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

public interface LoyaltyUseRewardsInStoreFragment_GeneratedInjector {
  void injectLoyaltyUseRewardsInStoreFragment(LoyaltyUseRewardsInStoreFragment loyaltyUseRewardsInStoreFragment);
}
