/*
 * Enumerates the three values that setRewardsViewType accepts and rewardsViewType publishes.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

enum class LoyaltyViewType {
    ALL,
    GREEN_REWARDS,
    SUNBIT
}
