/*
 * Request body holding the single sales token to activate, sent as "token".
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesTokenActivateRequest(
    @Json(name = "token")
    val token: String
)
