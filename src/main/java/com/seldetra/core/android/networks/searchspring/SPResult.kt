/*
 * Describes one search result item decoded by Moshi, with nearly every field a nullable string
 * that defaults to null. The color and swatches fields also carry the SingleToArray and SPSwatch
 * qualifiers. Besides the raw fields, the class derives an image URL and decides from price_map
 * whether a MAP price applies.
 */
package com.seldetra.core.android.networks.searchspring

import com.seldetra.core.android.utils.converter.SPSwatch
import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With Moshi codegen, JSON keys that are absent take the null defaults instead of failing to
 * decode.
 */
@JsonClass(generateAdapter = true)
data class SPResult(
    val brand: String? = null,
    val description: String? = null,
    @Json(name = "final_price") val final_price: String? = null,
    val gender: String? = null,
    val id: String? = null,
    @Json(name = "imageUrl") val imageUrlLegacy: String? = null,
    @Json(name = "cached_image_crop") val cachedImageCrop: String? = null,
    @Json(name = "cached_thumbnail_crop") val cachedThumbnailCrop: String? = null,
    val intellisuggestData: String? = null,
    val intellisuggestSignature: String? = null,
    @Json(name = "item_type") val itemType: String? = null,
    val mobile_hidden_product: String? = null,
    val msrp: String? = null,
    val name: String? = null,
    val price: String? = null,
    @SingleToArray val color: List<String>? = null,
    @Json(name = "regular_price") val regularPrice: String? = null,
    val sale: String? = null,
    val sku: String? = null,
    val style: String? = null,
    val thumbnailImageUrl: String? = null,
    val uid: String? = null,
    val url: String? = null,


   @Json(name = "ss_swatches") @SPSwatch val swatches: List<SPSwatchesItem>? = null,
    @Json(name = "price_map") val mapPrice: String? = null


) {
    /**
     * Uses the "imageUrl" key only when cached_image_crop is null or missing.
     */
    val imageUrl: String?
        get() = cachedImageCrop ?: imageUrlLegacy
    fun showMapPrice(): Boolean {
        // Text that is not a number parses to null, so "abc" and "0" both give false, while
        // "12.50" gives true.
        val number = mapPrice?.toDoubleOrNull()
        return  number != null && number > 0.00
    }

    /**
     * Returns a fixed label that does not depend on mapPrice.
     */
    fun showMapText():String{
        return ("SEE CART FOR PRICE")
    }
}
