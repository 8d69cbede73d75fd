/*
 * Adapts a fragment and a case index to Kotlin's no-argument function type, so one class can serve
 * as each screen action. invoke passes the fragment to the static method picked by the index and
 * returns that method's result.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import kotlin.jvm.functions.Function0;

// Screen action of the fragment, chosen by case index
public final class LoyaltyCardMainFunction0 implements Function0 {
    public final int caseIndex;
    public final LoyaltyCardMainFragment fragment;

    public LoyaltyCardMainFunction0(LoyaltyCardMainFragment loyaltyCardMainFragment, int i) {
        this.caseIndex = i;
        this.fragment = loyaltyCardMainFragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 7 map in order to going back, rewards info, balance history, available
        // coupons, green rewards, restoring green rewards, green rewards onboarding and card
        // activation. Any other index, such as 8 or -1, takes the default branch, so an
        // out-of-range index does not throw here.
        switch (this.caseIndex) {
            case 0:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.goBack(this.fragment);
            case 1:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openRewardsInfo(this.fragment);
            case 2:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openBalanceHistory(this.fragment);
            case 3:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openAvailableCoupons(this.fragment);
            case 4:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openGreenRewards(this.fragment);
            case 5:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openRestoreGreenRewards(this.fragment);
            case 6:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openGreenRewardsOnboarding(this.fragment);
            case 7:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.activateLoyaltyCard(this.fragment);
            default:
                return LoyaltyCardMainFragment$onCreateView$1$1$1.openSunbitMain(this.fragment);
        }
    }
}
