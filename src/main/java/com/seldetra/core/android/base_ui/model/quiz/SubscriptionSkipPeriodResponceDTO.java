package com.seldetra.core.android.base_ui.model.quiz;

import U8.p_2;

/**
 * Result of skipping a period. Both fields are Strings that stay null until set, and nextDataOrder
 * is not parsed here.
 */
public class SubscriptionSkipPeriodResponceDTO {

    @p_2(name = "next_data_order")
    private String nextDataOrder;
    @p_2(name = "status")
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
