/*
 * The fragment base casts its component to this type and calls its one method to inject a
 * ProfileLoyaltyCardLegacyFragment.
 */
package com.seldetra.core.android.profile.loyaltyCard;

public interface ProfileLoyaltyCardLegacyFragment_GeneratedInjector {
  void injectProfileLoyaltyCardLegacyFragment(
      ProfileLoyaltyCardLegacyFragment profileLoyaltyCardLegacyFragment);
}
