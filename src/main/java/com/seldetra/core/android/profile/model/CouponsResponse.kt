/*
 * Page of coupons in which coupons is required, while total_items and current_page default to null
 * when absent.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponsResponse(
    val coupons: List<CouponResponse>,
    @Json(name = "total_items")
    val totalItems: Int? = null,
    @Json(name = "current_page")
    val currentPage: Int? = null
)
