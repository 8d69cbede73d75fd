/*
 * Adapts a fragment and a case index to Kotlin's one-argument function type, so one class can
 * stand for five fragment callbacks. invoke casts its argument to the type the chosen callback
 * expects.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.raffle.model.GreenRewards;

import kotlin.jvm.functions.Function1;

// One-argument fragment callback, chosen by case index
public final class LoyaltyCardMainFragmentFunction1 implements Function1 {
    public final int caseIndex;
    public final LoyaltyCardMainFragment fragment;

    public LoyaltyCardMainFragmentFunction1(LoyaltyCardMainFragment loyaltyCardMainFragment, int i) {
        this.caseIndex = i;
        this.fragment = loyaltyCardMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 and 1 take a String, 2 takes GreenRewards and 3 takes an unboxed Boolean, so a
        // null there throws NullPointerException. Any other index, for example 4, goes to
        // onUserLoaded with a MagentoUser. An argument of the wrong type throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return LoyaltyCardMainFragment.showErrorMessage(this.fragment, (String) obj);
            case 1:
                return LoyaltyCardMainFragment.handleUnauthorizedResponse(this.fragment, (String) obj);
            case 2:
                return LoyaltyCardMainFragment.onGreenRewardsLoaded(this.fragment, (GreenRewards) obj);
            case 3:
                return LoyaltyCardMainFragment.onRestoreGreenRewards(this.fragment, ((Boolean) obj).booleanValue());
            default:
                return LoyaltyCardMainFragment.onUserLoaded(this.fragment, (MagentoUser) obj);
        }
    }
}
