/*
 * Moshi binds one reward-history entry: the balance, the date, the change amount and the reason,
 * taken from JSON keys of the same names. All four are strings, so the amounts are shown as given
 * and are not parsed into numbers here.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionRewardHistoryItemDTO {

    @Json(name = "balance")
    private String balance;

    @Json(name = "date")
    private String date;

    /**
     * Change applied to the balance for this entry, still as text; any sign or number format comes
     * from the JSON unchanged.
     */
    @Json(name = "delta")
    private String delta;

    @Json(name = "reason")
    private String reason;

    public String getBalance() {
        return balance;
    }

    public String getDate() {
        return date;
    }

    public String getDelta() {
        return delta;
    }

    public String getReason() {
        return reason;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
