/*
 * Holds one page of wishlist entries plus the reported total; both fields are nullable and default
 * to null.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListPaginationDTO(
    @Json(name = "items") var items: List<WishListDTO>? = null,
    @Json(name = "total_count") var totalCount: Int? = null
)
