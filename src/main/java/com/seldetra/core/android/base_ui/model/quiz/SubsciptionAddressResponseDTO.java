package com.seldetra.core.android.base_ui.model.quiz;

import U8.p_2;

import java.util.List;

public class SubsciptionAddressResponseDTO {
    /**
     * Starts as null, not an empty list, so callers must check for null before iterating.
     */
    @p_2(name = "payment_methods")
    private List<SubscriptionPaymentMethodDTO> paymentMethods = null;

    public List<SubscriptionPaymentMethodDTO> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<SubscriptionPaymentMethodDTO> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
