/*
 * Describes one drawing step as eleven nullable properties, each defaulting to null, that map to
 * the snake_case JSON keys named in the annotations and can be passed between Android components
 * as a Parcelable.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This tells Moshi to use DrawingStepJsonAdapter for the class, and Parcelize supplies the
 * Parcelable implementation from the constructor properties.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DrawingStep (
    @Json(name = "step_code")
    val stepCode: Int? = null,

    @Json(name = "raffle_closes")
    val raffleCloses: String? = null,

    @Json(name = "drops")
    val drops: String? = null,

    @Json(name = "countdown_time")
    val countdownTime: String? = null,

    @Json(name = "countdown_title")
    val countDownTitle: String? = null,

    @Json(name = "block_information")
    val blockInformation: String? = null,

    @Json(name = "btn_action")
    val btnAction: String? = null,

    @Json(name = "btn_label")
    val btnLabel: String? = null,

    @Json(name = "date_title_action")
    val dateTitleAction: String? = null,

    @Json(name = "drop_title")
    val dropTitle: String? = null,

    @Json(name = "block_title")
    val blockTitle: String? = null

) : Parcelable
