/*
 * Models one new-release product from the network, mapping snake_case JSON keys onto Kotlin
 * properties through @Json names, with an optional nested button and a derived image URL.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing or null JSON key yields null rather than failing the
 * parse.
 */
@JsonClass(generateAdapter = true)
data class NewReleaseProductResponse(
    @Json(name = "age_group") val ageGroup: String?,
    val brand: String?,
    val category: String?,
    val color: String?,
    val gender: String?,
    val id: String?,
    val image: String?,
    @Json(name = "image_crop") val imageCrop: String?,
    val name: String?,
    val price: Double?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "product_id") val productId: Int?,
    @Json(name = "product_url") val productUrl: String?,
    @Json(name = "release_date") val releaseDate: String?,
    val sku: String?,
    @Json(name = "special_price") val specialPrice: Double?,
    val button: NewReleasesButton?
) {
    // Prefers the cropped image, falls back to the full image
    val imageUrl get() = imageCrop ?: image
}
