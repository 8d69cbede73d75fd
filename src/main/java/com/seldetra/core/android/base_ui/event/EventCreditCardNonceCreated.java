/*
 * Holds one Braintree card nonce, set in the constructor and read through getNonce, so it can be
 * passed around as an event object.
 */
package com.seldetra.core.android.base_ui.event;

import com.braintreepayments.api.CardNonce;

public class EventCreditCardNonceCreated {

    private CardNonce nonce;

    public EventCreditCardNonceCreated(CardNonce nonce) {
        this.nonce = nonce;
    }

    public CardNonce getNonce() {
        return nonce;
    }

}
