/*
 * Holds a customer token plus first and last name as required strings, mapped by Moshi to
 * snake_case JSON keys.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWTTokenParam(
    @Json(name = "customer_token")
    val customerToken: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
)
