/*
 * Describes one entry of a rewards points history as Moshi decodes it, mapping each snake_case
 * JSON key to a camelCase property; every property is nullable with a null default, so an absent
 * key simply stays null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's adapter at compile time; comment is typed Any?, so it
 * keeps whatever JSON shape arrives, numbers decoding as Double and objects as Map, while the Int
 * flags such as isExpired reject JSON booleans and dates stay as raw strings.
 */
@JsonClass(generateAdapter = true)
data class RewardsHistoryItemDTO (
    @Json (name = "history_id")
    val historyId: Int? = null,
    @Json (name = "reward_id")
    val rewardId: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json (name = "entity")
    val entity: Int? = null,
    @Json (name = "points_balance")
    val pointsBalance: Int? = null,
    @Json (name = "points_delta")
    val pointsDelta: Int? = null,
    @Json (name = "points_used")
    val pointsUsed: Int? = null,
    @Json (name = "points_voided")
    val pointsVoided: Int? = null,
    @Json (name = "currency_amount")
    val currencyAmount: Int? = null,
    @Json (name = "currency_delta")
    val currencyDelta: Int? = null,
    @Json (name = "base_currency_code")
    val baseCurrencyCode: String? = null,
    @Json (name = "comment")
    val comment: Any? = null,
    @Json (name = "created_at")
    val createdAt: String? = null,
    @Json (name = "is_expired")
    val isExpired: Int? = null,
    @Json (name = "expires_at")
    val expiresAt: String? = null,
    @Json (name = "notification_sent")
    val notificationSent: Int? = null,
    @Json (name = "points_balance_total")
    val pointsBalanceTotal: Int? = null,
    @Json (name = "pending_at")
    val pendingAt: String? = null,
    @Json (name = "coupon_code")
    val couponCode: String? = null,
)
