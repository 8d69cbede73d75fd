/*
 * Holds five optional strings, read from snake_case JSON by Moshi and made Parcelable through
 * Parcelize so the object can pass between Android components.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SeldetraLoyaltyCustomerRegisterResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "message")
    val message: String?
) : Parcelable
