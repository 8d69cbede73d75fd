/*
 * Holds an optional token type and access token, mapped to the JSON keys token_type and
 * access_token.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnToUserResponse(
        @Json(name = "token_type")
        val tokenType: String?,
        @Json(name = "access_token")
        val accessToken: String?
)
