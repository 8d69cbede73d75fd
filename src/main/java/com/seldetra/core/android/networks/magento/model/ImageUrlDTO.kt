/*
 * Holds one optional image URL read from the "image_url" JSON key, and is Parcelable so it can be
 * passed between Android components.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ImageUrlDTO(
    @Json(name = "image_url") val imageUrl: String? = null
) : Parcelable
