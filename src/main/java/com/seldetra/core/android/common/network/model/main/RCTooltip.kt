/*
 * Carries tooltip data read from JSON that can be passed through an Android Parcel. Two derived
 * flags choose how it renders.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RCTooltip(
    @Json(name = "tag") val tag: String?,
    @Json(name = "is_enabled") val isEnabled: Boolean?,
    @Json(name = "text") val text: String?,
    @Json(name = "render_type") val renderType: String?,
) : Parcelable {
    /**
     * True only for render_type "bottom_line" with non-empty text, and null text gives false. As a
     * getter it is neither parcelled nor part of the JSON.
     */
    val isBottomLineEnabled: Boolean
        get() = renderType == "bottom_line" && text?.isNotEmpty() == true

    val isQuestionIconEnabled: Boolean
        get() = renderType == "question_icon" && text?.isNotEmpty() == true
}
