/*
 * Carries a single payment method nonce string, serialized by Moshi under the JSON key named in
 * the field's annotation.
 */
package com.seldetra.core.android.base_ui.model.checkout;

import com.squareup.moshi.Json;

public class PaymentNonceDTO {

    public String getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public void setPaymentMethodNonce(String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    @Json(name = "paymentMethodNonce")
    private String paymentMethodNonce;


}
