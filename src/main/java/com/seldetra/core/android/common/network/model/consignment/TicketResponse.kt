/*
 * Holds one ticket as ten nullable fields, all defaulting to null and named after their snake_case
 * JSON keys, with its products as a TickerProductResponse list.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketResponse(
    val qty: Int? = null,
    val products: List<TickerProductResponse>? = null,
    val comment: String? = null,
    val store_code: String? = null,
    val ship_to_store: Int? = null,
    val transaction_id: Int? = null,
    val id: Int? = null,
    val status: Int? = null,
    val status_label: String? = null,
    val updated_at: String? = null,
)
