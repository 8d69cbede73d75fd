/*
 * Lets the fragment component inject a LoyaltyCardMainFragment;
 * Hilt_LoyaltyCardMainFragment.inject() calls it.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public interface LoyaltyCardMainFragment_GeneratedInjector {
    void injectLoyaltyCardMainFragment(LoyaltyCardMainFragment loyaltyCardMainFragment);
}
