/*
 * Request body pairing a product_id with a new price; both fields are required and non-null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentTicketPriceChangeRequest(
    @Json(name = "product_id") val productId: Int,
    @Json(name = "price") val price: Double
)
