/*
 * Carries the JSON fields code, nonceUrl, details and publicHash as a Parcelable value. Every
 * property is nullable and defaults to null, so a missing key leaves it null.
 */
package com.seldetra.core.android.base_ui.model.quiz

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionCardDTO(

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "nonceUrl")
    val nonceUrl: String? = null,

    @Json(name = "details")
    val details: SubscriptionCardDetailsDTO? = null,

    @Json(name = "publicHash")
    val publicHash: String? = null,

): Parcelable
