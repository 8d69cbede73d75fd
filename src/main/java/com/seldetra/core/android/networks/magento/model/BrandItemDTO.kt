/*
 * Holds one brand record under the JSON keys named in the annotations; every property is nullable
 * with a null default, so any key may be absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up BrandItemDTOJsonAdapter for this type instead of
 * reading it by reflection.
 */
@JsonClass(generateAdapter = true)
data class BrandItemDTO(
    @param:Json(name = "id") val id: Int? = null,
    @param:Json(name = "name") val name: String? = null,
    @param:Json(name = "seldetra_logo") val logo: String? = null,
    @param:Json(name = "image_url") val imageUrl: String? = null,
    @param:Json(name = "image_url_png") val imageUrlPng: String? = null,
    @param:Json(name = "status") val status: Int? = null,
    @param:Json(name = "brand_value_id") val brandValueId: Int? = null,
    @param:Json(name = "is_featured") val isFeatured: Int? = null,
    @param:Json(name = "featured_order") val featuredOrder: Int? = null,
    @param:Json(name = "url_category") val urlCategory: Int? = null
)
