/*
 * Contract that inject() casts the fragment's Hilt component to, so that the component can fill
 * the fragment's fields.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

public interface LoyaltyRewardsInformationFragment_GeneratedInjector {
  void injectLoyaltyRewardsInformationFragment(LoyaltyRewardsInformationFragment loyaltyRewardsInformationFragment);
}
