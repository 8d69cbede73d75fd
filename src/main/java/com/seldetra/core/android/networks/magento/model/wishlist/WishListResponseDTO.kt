/*
 * Moshi data class with nullable result and wishListItemId, both defaulting to null.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListResponseDTO(
    var result: Boolean?=null,
    var wishListItemId: String?=null
)
