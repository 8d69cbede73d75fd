/*
 * Request body of two required strings, email and template, each serialized under its own name.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetRequest(
    @Json(name = "email") val email: String,
    @Json(name = "template") val template: String
)
