package com.seldetra.core.android.networks.searchspring

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Variant swatch item; every field is nullable so missing fields deserialize safely.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SPSwatchesItem(
    @Json(name = "collection_id") val collectionId: String? = null,
    val color: String? = null,
    @Json(name = "color_primary") val colorPrimary: String? = null,
    val name: String? = null,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "product_page_thumbnail") val productPageThumbnail: String? = null,
    val sku: String? = null,
    val swatch: String? = null,
    @Json(name = "swatch_crop") val swatchCrop: String? = null,
    val thumbnail: String? = null,
    @Json(name = "thumbnail_crop") val thumbnailCrop: String? = null,
    val url: String? = null,
    @Json(name = "price_map") val priceMap: String? = null,
    val price: String? = null,
    @Json(name = "min_price") val minPrice: String? = null
) : Parcelable {
    /** Cropped swatch image if present, otherwise the plain swatch. */
    val swatchImageUrl: String?
        get() = swatchCrop ?: swatch

    /** Cropped thumbnail if present, otherwise the plain thumbnail. */
    val thumbnailUrl: String?
        get() = thumbnailCrop ?: thumbnail

    /** True when `priceMap` parses to a number greater than zero. */
    fun showMapPrice(): Boolean {
        // A missing or non-numeric priceMap gives false; for example "12.50" gives true, while
        // "0", "-3" or "abc" give false.
        if ((priceMap?.toDoubleOrNull() ?: return false) > 0.0) {
            return true
        }
        return false
    }

}
