/*
 * Adapts three LoyaltyOnBoardingFragment result handlers to one Function2 that takes a request key
 * and a result Bundle. kind picks the handler, and fragment is passed to it.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class LoyaltyOnBoardingFunction2 implements Function2 {

    public final int kind;
    public final LoyaltyOnBoardingFragment fragment;

    public LoyaltyOnBoardingFunction2(LoyaltyOnBoardingFragment loyaltyOnBoardingFragment, int i) {
        this.kind = i;
        this.fragment = loyaltyOnBoardingFragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        switch (this.kind) {
            case 0:
                return LoyaltyOnBoardingFragment.onRegisterNewResult(this.fragment, (String) requestKey, (Bundle) result);
            case 1:
                return LoyaltyOnBoardingFragment.onLoginResult(this.fragment, (String) requestKey, (Bundle) result);
            // Any kind other than 0 or 1, for example 2 or -1, routes to the change-account
            // handler.
            default:
                return LoyaltyOnBoardingFragment.onChangeAccountResult(this.fragment, (String) requestKey, (Bundle) result);
        }
    }
}
