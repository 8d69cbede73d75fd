/*
 * Holds two Moshi-mapped strings from a reply, status and next_data_order, and neither is parsed
 * or checked here.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionSkipPeriodResponceDTO {

    /**
     * This is kept as a String, so any date or number format in it is left to the caller.
     */
    @Json(name = "next_data_order")
    private String nextDataOrder;
    @Json(name = "status")
    private String status;
    public String getNextDataOrder() {
        return nextDataOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setNextDataOrder(String nextDataOrder) {
        this.nextDataOrder = nextDataOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
