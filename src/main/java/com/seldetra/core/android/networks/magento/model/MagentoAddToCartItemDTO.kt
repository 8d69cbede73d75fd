/*
 * Describes a cart item as seven optional JSON fields with snake_case keys, and every property
 * defaults to null, so a key missing from the JSON leaves that property null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoAddToCartItemDTO(
    @Json(name = "item_id") val itemId: Int? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "qty") val qty: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "product_type") val productType: String? = null,
    @Json(name = "quote_id") val quoteId: String? = null
)
