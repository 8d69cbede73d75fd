/*
 * Describes one schedule entry: opening and closing times, a work-day flag, a day, a day name and
 * a date. All fields are nullable with null defaults, so any subset of the JSON keys still
 * produces an instance.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpeditedScheduleItemDTO(
    @Json(name = "open_time")
    val openTime: String? = null,

    @Json(name = "close_time")
    val closeTime: String? = null,

    @Json(name = "work_day")
    val workDay: Boolean? = null,

    @Json(name = "day")
    val day: String? = null,

    @Json(name = "day_name")
    val dayName: String? = null,

    @Json(name = "date")
    val date: String? = null
) : Parcelable
