/*
 * Contract the fragment's component fulfils, so that inject can fill LoyaltyOnBoardingFragment's
 * fields.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

public interface LoyaltyOnBoardingFragment_GeneratedInjector {
  void injectLoyaltyOnBoardingFragment(LoyaltyOnBoardingFragment loyaltyOnBoardingFragment);
}
