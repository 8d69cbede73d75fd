/*
 * Reward attached to a coupon; every property is nullable, and @Json maps the snake_case keys
 * created_at, points_to_redeem and pos_code.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponReward(
    val cost: Double?,
    @Json(name = "created_at")
    val createdAt: String?,
    val id: Int?,
    val points: Int?,
    val name: String?,
    @Json(name = "points_to_redeem")
    val pointsToRedeem: Int?,
    @Json(name = "pos_code")
    val posCode: String?,
    val status: String?
)
