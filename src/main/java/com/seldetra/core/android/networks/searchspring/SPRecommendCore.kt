/*
 * Data holder for one recommended product's display and pricing fields, each nullable and
 * defaulting to null when missing.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPRecommendCore(
    val brand: String? = null,
    val imageUrl: String? = null,
    val msrp: Double? = null,
    val name: String? = null,
    val popularity: Int? = null,
    val price: Double? = null,
    val sku: String? = null,
    val thumbnailImageUrl: String? = null,
    val uid: String? = null,
    val url: String? = null,
)
