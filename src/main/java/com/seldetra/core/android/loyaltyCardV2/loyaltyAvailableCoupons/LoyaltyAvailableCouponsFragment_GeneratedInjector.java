/*
 * Hilt_LoyaltyAvailableCouponsFragment casts its component to this type and calls it to inject the
 * fragment.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

public interface LoyaltyAvailableCouponsFragment_GeneratedInjector {
  void injectLoyaltyAvailableCouponsFragment(LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment);
}
