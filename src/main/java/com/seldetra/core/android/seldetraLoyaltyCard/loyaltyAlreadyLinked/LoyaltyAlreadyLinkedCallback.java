/*
 * Kotlin function object that routes a value to one of two static handlers on
 * LoyaltyAlreadyLinkedFragment, chosen by the type code fixed at construction.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import kotlin.jvm.functions.Function1;

public final class LoyaltyAlreadyLinkedCallback implements Function1 {
    /**
     * Fixed for the object's life; only 0 selects the message handler.
     */
    public final int callbackType;
    public final LoyaltyAlreadyLinkedFragment fragment;

    public LoyaltyAlreadyLinkedCallback(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment, int i) {
        this.callbackType = i;
        this.fragment = loyaltyAlreadyLinkedFragment;
    }

    // Type 0 forwards a message string, any other type forwards a token.
    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackType) {
            case 0:
                // The argument must be a String, or the cast throws ClassCastException.
                return LoyaltyAlreadyLinkedFragment.handleMessage(this.fragment, (String) obj);
            default:
                // Reached for every non-zero code, so the argument must be a MagentoTokenDTO or
                // the cast throws.
                return LoyaltyAlreadyLinkedFragment.handleToken(this.fragment, (MagentoTokenDTO) obj);
        }
    }
}
