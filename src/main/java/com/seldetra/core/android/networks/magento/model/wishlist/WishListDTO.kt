/*
 * Holds one wishlist entry as read from JSON; each property maps to a snake_case key, and every
 * property is nullable and defaults to null, so absent keys leave nulls.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListDTO(
    @Json(name = "wishlist_item_id") var wishlistItemId: Int? = null,
    @Json(name = "wishlist_id") var wishlistId: Int? = null,
    @Json(name = "product_id") var productId: Int? = null,
    @Json(name = "added_at") var addedAt: String? = null,
    @Json(name = "description") var description: Any? = null,
    @Json(name = "qty") var qty: Int? = null,
    @Json(name = "product") var product: WishListProductDTO? = null
)
