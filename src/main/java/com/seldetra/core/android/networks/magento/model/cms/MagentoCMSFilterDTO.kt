/*
 * Holds one CMS filter's nullable field and value strings, mapped to the JSON keys "field" and
 * "value" and passable through Android parcels.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MagentoCMSFilterDTO(
    @Json(name = "field")
    val filed: String? = null,
    @Json(name = "value")
    val value: String? = null,
) : Parcelable
