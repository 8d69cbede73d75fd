/*
 * Carries a product's brand from Magento JSON, with its value, id and category URL all optional.
 * @Parcelize makes it Parcelable so it can travel in Android Bundles and Intents.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MagentoBrandDTO(
    /** Forced to String. */
    @Json(name = "value") @ForceToString val value: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "url_category") val urlCategory: String? = null,
) : Parcelable
