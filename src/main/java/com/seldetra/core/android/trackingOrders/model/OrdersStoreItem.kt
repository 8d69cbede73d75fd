/*
 * Holds one order as read from JSON. Every field is nullable and defaults to null or an empty
 * product list, so a missing key still builds an object. The base total is also exposed as fixed
 * two-decimal text.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrdersStoreItem(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "increment_id")
    val incrementId: String? = null,
    @Json(name = "base_grand_total")
    val baseGrandTotal: Double? = null,
    @Json(name = "grand_total")
    val grandTotal: Double? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "products")
    val products: List<OrdersStoreProduct>? = listOf(),
    @Json(name = "receipt_url")
    val receiptUrl: String? = null
){
    /**
     * Locale.ENGLISH always gives a dot as the decimal separator. A null total prints as 0.00, and
     * 19.999 prints as 20.00.
     */
    val baseGrandTotalText: String
        get() = "%.2f".format(Locale.ENGLISH, baseGrandTotal ?: 0.0)
}
