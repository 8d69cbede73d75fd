/*
 * Order comment body for Moshi: optional user, text and order id, plus a required, non-null list
 * of items identified by SKU.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCommentRequest(
    val user: ReviewsResponse.User?,
    val catalogItems: List<OrderCommentItem>,
    val text: String?,
    val orderId: String?
) {
    @JsonClass(generateAdapter = true)
    data class OrderCommentItem(
        val sku: String?
    )
}
