/*
 * Order review body for Moshi: optional user, order id and postal code, plus a required list of
 * items described by nullable strings such as sku, price and image URL.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderReviewRequest(
    val user: ReviewsResponse.User?,
    val items: List<OrderReviewItem>,
    val orderId: String?,
    val postalCode: String?,
) {
    @JsonClass(generateAdapter = true)
    data class OrderReviewItem(
        val lineItemId: String?,
        val title: String?,
        val url: String?,
        val sku: String?,
        val brand: String?,
        val price: String?,
        val itemImageUrl: String?,
    )
}
