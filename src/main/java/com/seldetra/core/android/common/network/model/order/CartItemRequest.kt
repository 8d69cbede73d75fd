/*
 * One cart line for a request, holding item and quote ids, SKU, quantity and product options, each
 * optional and mapped to its JSON key.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemRequest(
    @Json(name = "itemId")
    val itemId: Int?,
    @Json(name = "sku")
    val sku: String?,
    @Json(name = "quoteId")
    val quoteId: String?,
    @Json(name = "qty")
    val qty: Int?,
    @Json(name = "product_option")
    val productOption: CartItemOptionRequest?,
)
