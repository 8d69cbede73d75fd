/*
 * Request body whose properties map to snake_case JSON keys; products is the only non-null
 * property, and superType and type are the only ones with defaults, both null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketRequest(
    @Json(name = "customer_id")
    val customerId: Int?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "products")
    val products: List<TickerProductRequest>,
    @Json(name = "super_type")
    val superType: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "store_code")
    val storeCode: String?
)
