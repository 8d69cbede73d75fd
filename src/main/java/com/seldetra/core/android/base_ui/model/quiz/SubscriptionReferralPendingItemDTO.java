/*
 * Moshi binds one pending referral entry: the customer, the referral date and the status. All
 * three are kept as raw JSON strings, with no parsing or formatting done here.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionReferralPendingItemDTO {

    @Json(name = "customer")
    private String customer;

    /**
     * Kept as text in whatever form the JSON holds; nothing here turns it into a date type.
     */
    @Json(name = "referral_date")
    private String referralDate;

    @Json(name = "status")
    private String status;

    public String getCustomer() {
        return customer;
    }

    public String getReferralDate() {
        return referralDate;
    }

    public String getStatus() {
        return status;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setReferralDate(String referralDate) {
        this.referralDate = referralDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
