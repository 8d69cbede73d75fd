/*
 * Wraps one of three static fragment callbacks as a Kotlin Function1, so a single class can serve
 * as the unauthorized, error or profile handler. caseIndex is fixed at construction: 0 and 1 take
 * a String argument, and every other value takes a MagentoUser.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.profile.model.MagentoUser;

import kotlin.jvm.functions.Function1;

public final class LoyaltyRewardsInformationFragmentFunction implements Function1
{
    public final int caseIndex;
    public final LoyaltyRewardsInformationFragment fragment;

    // Dispatches to the fragment callback selected by caseIndex.
    @Override
    public final Object invoke(Object obj)
    {
        switch (caseIndex)
        {
            case 0:
                return LoyaltyRewardsInformationFragment.handleUnauthorized(fragment, (String)obj);
            case 1:
                return LoyaltyRewardsInformationFragment.showErrorMessage(fragment, (String)obj);
            default:
                // Any index other than 0 or 1, such as 2 or -1, lands here. An argument that is
                // not a MagentoUser throws ClassCastException.
                return LoyaltyRewardsInformationFragment.handleUserProfile(fragment, (MagentoUser)obj);
        }
    }

    public LoyaltyRewardsInformationFragmentFunction(LoyaltyRewardsInformationFragment loyaltyrewardsinformationfragment, int i)
    {
        caseIndex = i;
        fragment = loyaltyrewardsinformationfragment;
    }
}
