/*
 * Holds one site's settings for the Magento info model; every property is a nullable String
 * defaulting to null, and MagentoInfoSitesDTOJsonAdapter converts it to and from JSON.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoInfoSitesDTO (
    @Json(name="url") val url: String?= null,
    @Json(name="category_root") val categoryRoot: String?= null,
    @Json(name="category_brand") val categoryBrand: String?= null,
    @Json(name="category_releases") val categoryReleases: String?= null,
    @Json(name="is_kazbah") val _kazbah: String?= null,
    @Json(name="type") val type: String?= null
)
