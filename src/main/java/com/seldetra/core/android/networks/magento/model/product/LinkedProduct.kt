/*
 * Holds one linked product variant read from Magento product JSON: colour, SKU, link, prices and
 * two sets of image URLs. Every field is nullable and defaults to null, so absent keys parse
 * without error.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedProduct(
    @Json(name = "color") val color: String? = null,
    @Json(name = "color_primary") val colorPrimary: String? = null,
    @Json(name = "sku") val sku: String? = null,
    /** Legacy swatch URL — [swatchCrop] is preferred when present. */
    @Json(name = "swatch") val swatchLegacy: String? = null,
    /** Legacy thumbnail URL — [thumbnailCrop] is preferred when present. */
    @Json(name = "thumbnail") val thumbnailLegacy: String? = null,
    @Json(name = "thumbnail_crop") val thumbnailCrop: String? = null,
    @Json(name = "swatch_crop") val swatchCrop: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "min_price") val minPrice: Double? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "price_map") val priceMap: Double? = null
) {
    /**
     * Uses the legacy thumbnail only when the cropped one is null; an empty cropped string still
     * wins, because the elvis operator tests for null only.
     */
    val thumbnailUrl: String?
        get() = thumbnailCrop ?: thumbnailLegacy

    val swatchImageUrl: String?
        get() = swatchCrop ?: swatchLegacy
}
