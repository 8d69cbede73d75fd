/*
 * Holds the nested details object with type, maskedCC, expirationDate and image_url as Parcelable
 * nullable strings. The JSON key image_url maps to imageUrl, and each property is null when its
 * key is absent.
 */
package com.seldetra.core.android.base_ui.model.quiz

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionCardDetailsDTO(

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "maskedCC")
    val maskedCC: String? = null,

    @Json(name = "expirationDate")
    val expirationDate: String? = null,

    @Json(name = "image_url")
    val imageUrl: String? = null,

): Parcelable
