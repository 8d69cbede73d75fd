/*
 * Holds a regular schedule and a holiday list of expedited schedule items, both optional with null
 * defaults, and both parcelable and serializable with Moshi.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpeditedScheduleDTO(
    @Json(name = "schedule")
    val schedule: List<ExpeditedScheduleItemDTO>? = null,

    @Json(name = "holidays")
    val holidays: List<ExpeditedScheduleItemDTO>? = null
) : Parcelable
