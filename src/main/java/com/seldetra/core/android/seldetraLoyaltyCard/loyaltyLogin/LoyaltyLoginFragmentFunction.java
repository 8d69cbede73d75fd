/*
 * Wraps a LoyaltyLoginFragment callback as a Kotlin Function1. Id 0 passes a String to
 * onErrorMessage. Any other id passes a MagentoTokenDTO to onTokenReceived. Both paths return
 * Unit, so the only effect is the call on the fragment.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import kotlin.jvm.functions.Function1;

public final class LoyaltyLoginFragmentFunction implements Function1 {

    public final int functionId;
    public final LoyaltyLoginFragment fragment;

    public LoyaltyLoginFragmentFunction(LoyaltyLoginFragment loyaltyLoginFragment, int functionId) {
        this.functionId = functionId;
        this.fragment = loyaltyLoginFragment;
    }

    // functionId selects which fragment callback receives the argument.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                this.fragment.onErrorMessage((String) obj);
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.onTokenReceived((MagentoTokenDTO) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
