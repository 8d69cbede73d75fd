/*
 * Holds a JSON reply of price strings plus one flag, each mapped by Moshi through its @Json key.
 * It covers the first order, the orders after it and the current cost, with the first two given as
 * a total, a tax_free value and a tax value. Every price is a String, so this class does no
 * arithmetic, rounding or formatting, and the text is kept as received. Fields are null until set
 * or present in the parsed JSON.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionSummaryDTO {

    /**
     * These three next_after_first_order strings belong together, but nothing here checks that the
     * tax_free and tax values agree with the total.
     */
    @Json(name = "next_after_first_order")
    private String nextAfterFirstOrder;
    @Json(name = "next_after_first_order_tax_free")
    private String nextAfterFirstOrderTaxFree;
    @Json(name = "next_after_first_order_tax")
    private String nextAfterFirstOrderTax;
    /**
     * The first-order total uses the key first_order_price, while its companions below are
     * first_order_tax_free and first_order_tax.
     */
    @Json(name = "first_order_price")
    private String firstOrderPrice;
    @Json(name = "first_order_tax_free")
    private String firstOrderTaxFree;
    @Json(name = "first_order_tax")
    private String firstOrderTax;
    /**
     * Current cost has only a tax_free partner and no separate tax field.
     */
    @Json(name = "current_cost_tax_free")
    private String currentCostTaxFree;
    @Json(name = "current_cost")
    private String currentCost;
    /**
     * This boxed Boolean is null when the key is absent, and an if on it would unbox and throw, so
     * compare it with Boolean.TRUE to read absent as false.
     */
    @Json(name = "immediatly_charge")
    private Boolean immediatlyCharge;

    public String getCurrentCost() {
        return currentCost;
    }

    public String getCurrentCostTaxFree() {
        return currentCostTaxFree;
    }

    public String getFirstOrderPrice() {
        return firstOrderPrice;
    }

    public String getFirstOrderTax() {
        return firstOrderTax;
    }

    public String getFirstOrderTaxFree() {
        return firstOrderTaxFree;
    }

    public Boolean getImmediatlyCharge() {
        return immediatlyCharge;
    }

    public String getNextAfterFirstOrder() {
        return nextAfterFirstOrder;
    }

    public String getNextAfterFirstOrderTax() {
        return nextAfterFirstOrderTax;
    }

    public String getNextAfterFirstOrderTaxFree() {
        return nextAfterFirstOrderTaxFree;
    }

    public void setCurrentCost(String currentCost) {
        this.currentCost = currentCost;
    }

    public void setCurrentCostTaxFree(String currentCostTaxFree) {
        this.currentCostTaxFree = currentCostTaxFree;
    }

    public void setFirstOrderPrice(String firstOrderPrice) {
        this.firstOrderPrice = firstOrderPrice;
    }

    public void setFirstOrderTax(String firstOrderTax) {
        this.firstOrderTax = firstOrderTax;
    }

    public void setFirstOrderTaxFree(String firstOrderTaxFree) {
        this.firstOrderTaxFree = firstOrderTaxFree;
    }

    public void setImmediatlyCharge(Boolean immediatlyCharge) {
        this.immediatlyCharge = immediatlyCharge;
    }

    public void setNextAfterFirstOrder(String nextAfterFirstOrder) {
        this.nextAfterFirstOrder = nextAfterFirstOrder;
    }

    public void setNextAfterFirstOrderTax(String nextAfterFirstOrderTax) {
        this.nextAfterFirstOrderTax = nextAfterFirstOrderTax;
    }

    public void setNextAfterFirstOrderTaxFree(String nextAfterFirstOrderTaxFree) {
        this.nextAfterFirstOrderTaxFree = nextAfterFirstOrderTaxFree;
    }

}
