/*
 * Request body of two required non-null strings, serialized under the keys username and password.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginPassParam(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String
)
