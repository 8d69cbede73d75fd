/*
 * Moshi-mapped sales rule with an optional type, message and list of discounts, each discount
 * pairing a discount value with a qty_need count; any field may be null or absent.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedSalesRules(
    @Json(name = "type")
    val type: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "discounts")
    val discounts: List<Discount>?
) {
    @JsonClass(generateAdapter = true)
    data class Discount(
        @Json(name = "discount")
        val discount: Double?,
        @Json(name = "qty_need")
        val qtyNeed: Int?
    )
}
