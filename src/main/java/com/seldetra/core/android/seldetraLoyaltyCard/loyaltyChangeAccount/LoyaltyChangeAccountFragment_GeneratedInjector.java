/*
 * The fragment component implements this so that Hilt_LoyaltyChangeAccountFragment.inject can fill
 * the fragment's fields.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

public interface LoyaltyChangeAccountFragment_GeneratedInjector {
  void injectLoyaltyChangeAccountFragment(LoyaltyChangeAccountFragment fragment);
}
