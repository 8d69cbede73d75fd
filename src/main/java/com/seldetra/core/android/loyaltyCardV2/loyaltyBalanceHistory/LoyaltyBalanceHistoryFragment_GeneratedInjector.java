/*
 * Entry point that the fragment's component implements; the Hilt base fragment calls it once when
 * attaching.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

public interface LoyaltyBalanceHistoryFragment_GeneratedInjector {
    void injectLoyaltyBalanceHistoryFragment(LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment);
}
