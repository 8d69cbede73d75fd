/*
 * Implemented by the fragment component so that Hilt_LoyaltyLoginFragment.inject can fill the
 * fragment's fields.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

public interface LoyaltyLoginFragment_GeneratedInjector {
  void injectLoyaltyLoginFragment(LoyaltyLoginFragment fragment);
}
