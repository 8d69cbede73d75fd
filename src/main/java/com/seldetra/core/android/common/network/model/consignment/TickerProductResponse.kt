/*
 * Holds one consigned product as read from JSON; property names match the keys, and every field is
 * nullable with a null default.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

/**
 * Moshi builds a dedicated adapter for this class rather than reading its fields by reflection.
 */
@JsonClass(generateAdapter = true)
data class TickerProductResponse(
    val ticket_id: Int? = null,
    val size: String? = null,
    val condition: String? = null,
    val price: Double? = null,
    val qty: Int? = null,
    val images: List<TicketImageResponse>? = null,
    val family_sku: String? = null,
    val listing_sku: String? = null,
    val rejection_reason: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val sku: String? = null,
    val description: String? = null,
    val color: String? = null,
    val gender: String? = null,
    val id: Int? = null,
    val status: Int? = null,
)
