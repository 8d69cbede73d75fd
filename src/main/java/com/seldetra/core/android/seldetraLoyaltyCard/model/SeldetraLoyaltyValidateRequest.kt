/*
 * Carries three optional lookup values, sunbit_id, loyalty_number and email, which Moshi maps to a
 * JSON object with these keys.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeldetraLoyaltyValidateRequest(
    @Json(name = "sunbit_id")
    val sunbitId: String?,
    @Json(name = "loyalty_number")
    val loyaltyNumber: String?,
    @Json(name = "email")
    val email: String?
)
