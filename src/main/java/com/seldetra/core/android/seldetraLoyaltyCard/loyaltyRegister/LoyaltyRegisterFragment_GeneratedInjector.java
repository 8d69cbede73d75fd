/*
 * Contract the fragment's component fulfils, so that inject can fill LoyaltyRegisterFragment's
 * fields.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

public interface LoyaltyRegisterFragment_GeneratedInjector {
  void injectLoyaltyRegisterFragment(LoyaltyRegisterFragment loyaltyRegisterFragment);
}
