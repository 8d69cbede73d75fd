/*
 * Top-level JSON response model holding one optional main object, null when absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSunbit(
    @Json(name = "main") val main: RCSunbitMain? = null
)
