/*
 * Holds one subscription's data mapped by Moshi: lists of billing addresses, shipping addresses
 * and cards, the type, the next order value, the frequency and an integer balance. Addresses and
 * the card arrive as lists, so reading a single one means choosing an index and handling an empty
 * or null list. Accessors only copy references in and out.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

import java.util.List;

public class SubscriptionViewDTO {

    /**
     * The explicit null equals the default, so a missing billing_address key leaves null rather
     * than an empty list, and the same holds for the shipping and card lists.
     */
    @Json(name = "billing_address")
    private List<SubscriptionAddressDTO> billingAddress = null;
    @Json(name = "shipping_address")
    private List<SubscriptionAddressDTO> shippingAddress = null;
    @Json(name = "card")
    private List<SubscriptionCardDTO> card = null;
    @Json(name = "subscription_type")
    private String subscriptionType;
    @Json(name = "next_data_order")
    private String nextDataOrder;
    @Json(name = "frequency")
    private String frequency;
    /**
     * This is a boxed Integer that is null when absent, so unboxing it needs a null check first.
     */
    @Json(name = "balance")
    private Integer balance;

    public Integer getBalance() {
        return balance;
    }

    /**
     * This returns the stored list without copying, so edits made through it are visible in this
     * object.
     */
    public List<SubscriptionAddressDTO> getBillingAddress() {
        return billingAddress;
    }

    public List<SubscriptionCardDTO> getCard() {
        return card;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getNextDataOrder() {
        return nextDataOrder;
    }

    public List<SubscriptionAddressDTO> getShippingAddress() {
        return shippingAddress;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setBillingAddress(List<SubscriptionAddressDTO> billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCard(List<SubscriptionCardDTO> card) {
        this.card = card;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setNextDataOrder(String nextDataOrder) {
        this.nextDataOrder = nextDataOrder;
    }

    public void setShippingAddress(List<SubscriptionAddressDTO> shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
