/*
 * Request body pairing a product id with a status string, serialized as product_id and status.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentTicketStatusRequest(
    @Json(name = "product_id") val productId: Int,
    @Json(name = "status") val status: String,
)
