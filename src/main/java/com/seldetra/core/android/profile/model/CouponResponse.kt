/*
 * Coupon as read from JSON, with every field nullable; groupTitle is @Transient with a default, so
 * Moshi neither reads nor writes it and it starts null.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponResponse(
    val code: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "customer_id") val customer_id: Int?,
    val reward: CouponReward?,
    val status: String?,
    @Json(name = "status_label") val statusLabel: String?,
    @Json(name = "marketing") val marketing: CouponMarketing?,
    @Transient val groupTitle: String? = null
)
