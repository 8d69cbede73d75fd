/*
 * Request body with a customer's email, first name and last name, all required non-null strings
 * mapped to lowercase JSON keys.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "firstname")
    val firstName: String,
    @Json(name = "lastname")
    val lastName: String,
)
