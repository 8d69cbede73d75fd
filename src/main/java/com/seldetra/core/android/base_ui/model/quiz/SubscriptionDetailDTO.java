/*
 * Models one subscription record decoded by Moshi, with each field bound to a snake_case JSON key
 * through @Json and exposed through plain getters and setters. Every field uses a boxed or
 * reference type, so a key missing from the JSON leaves its field null, and readers must check for
 * that. SubscriptionDetailBundle reads subscriptionView, skipMonth, disableButtonSkipPeriod and
 * isShipToStore to build its display rows.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionDetailDTO {
    @Json(name = "active")
    private Boolean active;
    @Json(name = "billing_address_id")
    private String billingAddressId;
    @Json(name = "customer_id")
    private String customerId;
    @Json(name = "date")
    private String date;
    /**
     * Passed into the order-date row by SubscriptionDetailBundle along with skipMonth.
     */
    @Json(name = "disable_button_skip_period")
    private Boolean disableButtonSkipPeriod;
    /**
     * Double because JSON numbers may carry a fraction, and it stays null when the key is absent.
     */
    @Json(name = "discount")
    private Double discount;
    @Json(name = "id")
    private String id;
    @Json(name = "is_log")
    private Boolean isLog;
    @Json(name = "is_new")
    private Boolean isNew;
    /**
     * Decides whether SubscriptionDetailBundle shows the first shipping address as a store row
     * (true) or an address row (false or null).
     */
    @Json(name = "is_ship_to_store")
    private Boolean isShipToStore;
    @Json(name = "is_subscribed_in_store")
    private Boolean isSubscribedInStore;
    @Json(name = "max_reward_points_per_transaction")
    private Integer maxRewardPointsPerTransaction;
    @Json(name = "payment_method")
    private String paymentMethod;
    @Json(name = "renew")
    private Boolean renew;
    /**
     * Typed Object, so Moshi accepts any JSON value here, decoding it as a String, Double,
     * Boolean, Map, List or null according to the JSON.
     */
    @Json(name = "schedule_id")
    private Object scheduleId;
    @Json(name = "seller")
    private String seller;
    @Json(name = "send_error_email")
    private Boolean sendErrorEmail;
    @Json(name = "ship_to")
    private String shipTo;
    @Json(name = "ship_to_store")
    private String shipToStore;
    @Json(name = "shipping_address_id")
    private String shippingAddressId;
    /**
     * Copied into the order-date row as its skip-month flag.
     */
    @Json(name = "skip_month")
    private Boolean skipMonth;
    @Json(name = "state")
    private String state;
    @Json(name = "state_name")
    private String stateName;
    @Json(name = "status")
    private String status;
    @Json(name = "store_id")
    private Integer storeId;
    @Json(name = "subscribe_store")
    private String subscribeStore;
    @Json(name = "subscribe_type")
    private String subscribeType;
    @Json(name = "subscribe_type_id")
    private String subscribeTypeId;
    @Json(name = "subscription_entity_id")
    private Integer subscriptionEntityId;
    /**
     * Nested object holding the balance, frequency, next order date, cards and addresses.
     * SubscriptionDetailBundle reads it whenever both of its DTOs are set.
     */
    @Json(name = "subscription_view")
    private SubscriptionViewDTO subscriptionView;
    @Json(name = "title")
    private String title;
    @Json(name = "vault_public_hash")
    private String vaultPublicHash;

    public Boolean getActive() {
        return active;
    }

    public String getBillingAddressId() {
        return billingAddressId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDate() {
        return date;
    }

    public Boolean getDisableButtonSkipPeriod() {
        return disableButtonSkipPeriod;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsLog() {
        return isLog;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    /**
     * May return null, so callers compare it against null before unboxing, as
     * SubscriptionDetailBundle does.
     */
    public Boolean getIsShipToStore() {
        return isShipToStore;
    }

    public Boolean getIsSubscribedInStore() {
        return isSubscribedInStore;
    }

    public Integer getMaxRewardPointsPerTransaction() {
        return maxRewardPointsPerTransaction;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Boolean getRenew() {
        return renew;
    }

    /**
     * Returns whatever value type Moshi produced for the JSON, so callers must check the type
     * before casting.
     */
    public Object getScheduleId() {
        return scheduleId;
    }

    public String getSeller() {
        return seller;
    }

    public Boolean getSendErrorEmail() {
        return sendErrorEmail;
    }

    /**
     * Returns the String field under an Object return type, so callers cast it back to String to
     * use it as text.
     */
    public Object getShipTo() {
        return shipTo;
    }

    public String getShipToStore() {
        return shipToStore;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    /**
     * A Boolean that may be null. SubscriptionDetailBundle passes it on without unboxing.
     */
    public Boolean getSkipMonth() {
        return skipMonth;
    }

    public String getState() {
        return state;
    }

    /**
     * Like getShipTo, returns a String field typed as Object.
     */
    public Object getStateName() {
        return stateName;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getSubscribeStore() {
        return subscribeStore;
    }

    public String getSubscribeType() {
        return subscribeType;
    }

    public String getSubscribeTypeId() {
        return subscribeTypeId;
    }

    public Integer getSubscriptionEntityId() {
        return subscriptionEntityId;
    }

    /**
     * Returns null when the JSON had no subscription_view key.
     */
    public SubscriptionViewDTO getSubscriptionView() {
        return subscriptionView;
    }

    /**
     * Returns the String title typed as Object. SubscriptionDetailBundle takes its type row title
     * from the main-init DTO, not from here.
     */
    public Object getTitle() {
        return title;
    }

    public String getVaultPublicHash() {
        return vaultPublicHash;
    }

    /**
     * Setters let code build or change an instance by hand, while Moshi's reflective adapter for a
     * Java class writes the fields directly.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setBillingAddressId(String billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisableButtonSkipPeriod(Boolean disableButtonSkipPeriod) {
        this.disableButtonSkipPeriod = disableButtonSkipPeriod;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLog(Boolean isLog) {
        this.isLog = isLog;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Changing this flag switches the shipping row kind the next time the bundle builds its list.
     */
    public void setIsShipToStore(Boolean isShipToStore) {
        this.isShipToStore = isShipToStore;
    }

    public void setIsSubscribedInStore(Boolean isSubscribedInStore) {
        this.isSubscribedInStore = isSubscribedInStore;
    }

    public void setMaxRewardPointsPerTransaction(Integer maxRewardPointsPerTransaction) {
        this.maxRewardPointsPerTransaction = maxRewardPointsPerTransaction;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRenew(Boolean renew) {
        this.renew = renew;
    }

    public void setScheduleId(Object scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSendErrorEmail(Boolean sendErrorEmail) {
        this.sendErrorEmail = sendErrorEmail;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public void setShipToStore(String shipToStore) {
        this.shipToStore = shipToStore;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setSkipMonth(Boolean skipMonth) {
        this.skipMonth = skipMonth;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setSubscribeStore(String subscribeStore) {
        this.subscribeStore = subscribeStore;
    }

    public void setSubscribeType(String subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setSubscribeTypeId(String subscribeTypeId) {
        this.subscribeTypeId = subscribeTypeId;
    }

    public void setSubscriptionEntityId(Integer subscriptionEntityId) {
        this.subscriptionEntityId = subscriptionEntityId;
    }

    /**
     * Setting this to null while the bundle holds this DTO leaves the bundle reading a null view.
     */
    public void setSubscriptionView(SubscriptionViewDTO subscriptionView) {
        this.subscriptionView = subscriptionView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVaultPublicHash(String vaultPublicHash) {
        this.vaultPublicHash = vaultPublicHash;
    }
}
