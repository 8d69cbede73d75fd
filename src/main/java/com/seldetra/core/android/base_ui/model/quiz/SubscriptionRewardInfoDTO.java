/*
 * Holds one JSON reply about rewards and referrals, with each field filled by Moshi from the key
 * named in its @Json annotation. It has two paged lists, pending items and history items, each
 * with its own page count, and current and pending points in both Integer and String form. It also
 * has the referral code, link, QR value and information text. Getters and setters pass references
 * straight through, so a field stays null until it is set or its key appears in the parsed JSON.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

import java.util.List;

public class SubscriptionRewardInfoDTO {

    /**
     * This page count is a separate key and is not derived from pendingItems here, so the list
     * size and this count are independent values.
     */
    @Json(name = "pending_items_pages")
    private Integer pendingItemsPages;
    @Json(name = "pending_items")
    private List<SubscriptionReferralPendingItemDTO> pendingItems = null;
    @Json(name = "history_items_pages")
    private Integer historyItemsPages;
    @Json(name = "history_items")
    private List<SubscriptionRewardHistoryItemDTO> historyItems = null;
    /**
     * This is a boxed Integer that is null when the key is absent, and unboxing it into an int in
     * that case throws a NullPointerException.
     */
    @Json(name = "points")
    private Integer points;
    /**
     * This is kept as the String received, with no parsing or formatting here, next to the numeric
     * points field.
     */
    @Json(name = "points_amount")
    private String pointsAmount;
    @Json(name = "pending_points")
    private Integer pendingPoints;
    @Json(name = "pending_points_amount")
    private String pendingPointsAmount;
    @Json(name = "referral_personal_code")
    private String referralPersonalCode;
    @Json(name = "referral_link")
    private String referralLink;
    /**
     * This is held as the raw referral_qr string and nothing in this class reads or checks its
     * contents.
     */
    @Json(name = "referral_qr")
    private String referralQr;
    @Json(name = "referral_information")
    private String referralInformation;

    /**
     * This returns the held list itself without a copy, so changes made through it change this
     * object.
     */
    public List<SubscriptionRewardHistoryItemDTO> getHistoryItems() {
        return historyItems;
    }

    public Integer getHistoryItemsPages() {
        return historyItemsPages;
    }

    public List<SubscriptionReferralPendingItemDTO> getPendingItems() {
        return pendingItems;
    }

    public Integer getPendingItemsPages() {
        return pendingItemsPages;
    }

    public Integer getPendingPoints() {
        return pendingPoints;
    }

    public String getPendingPointsAmount() {
        return pendingPointsAmount;
    }

    public Integer getPoints() {
        return points;
    }

    public String getPointsAmount() {
        return pointsAmount;
    }

    public String getReferralInformation() {
        return referralInformation;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferralPersonalCode() {
        return referralPersonalCode;
    }

    public String getReferralQr() {
        return referralQr;
    }

    /**
     * This stores the caller's list reference as given, and null is accepted.
     */
    public void setHistoryItems(List<SubscriptionRewardHistoryItemDTO> historyItems) {
        this.historyItems = historyItems;
    }

    public void setHistoryItemsPages(Integer historyItemsPages) {
        this.historyItemsPages = historyItemsPages;
    }

    public void setPendingItems(List<SubscriptionReferralPendingItemDTO> pendingItems) {
        this.pendingItems = pendingItems;
    }

    public void setPendingItemsPages(Integer pendingItemsPages) {
        this.pendingItemsPages = pendingItemsPages;
    }

    public void setPendingPoints(Integer pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public void setPendingPointsAmount(String pendingPointsAmount) {
        this.pendingPointsAmount = pendingPointsAmount;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setPointsAmount(String pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public void setReferralInformation(String referralInformation) {
        this.referralInformation = referralInformation;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setReferralPersonalCode(String referralPersonalCode) {
        this.referralPersonalCode = referralPersonalCode;
    }

    public void setReferralQr(String referralQr) {
        this.referralQr = referralQr;
    }
}
