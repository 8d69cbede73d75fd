/*
 * Moshi maps the JSON key payment_methods onto this single list, which stays null when a response
 * omits that key.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

import java.util.List;

public class SubsciptionAddressResponseDTO {
    @Json(name = "payment_methods")
    private List<SubscriptionPaymentMethodDTO> paymentMethods = null;

    public List<SubscriptionPaymentMethodDTO> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<SubscriptionPaymentMethodDTO> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
