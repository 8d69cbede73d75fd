/*
 * Holds one media gallery entry mapped by Moshi from snake_case JSON keys; every property is
 * nullable and defaults to null when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoMediaGalleryEntryDTO(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "media_type")
    val mediaType: String? = null,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "disabled")
    val disabled: Boolean? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null
)
