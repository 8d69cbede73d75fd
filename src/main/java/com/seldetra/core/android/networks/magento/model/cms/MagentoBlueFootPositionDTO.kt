/*
 * Parcelable position with optional px and pct values, both null by default, read and written
 * through a generated Moshi adapter.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MagentoBlueFootPositionDTO(
    @Json(name = "px") val px: BlueFootPxDTO? = null,
    @Json(name = "pct") val pct: BlueFootPctDTO? = null
) : Parcelable
