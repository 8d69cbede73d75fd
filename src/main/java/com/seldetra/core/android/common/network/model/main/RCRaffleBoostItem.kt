/*
 * Holds one boost entry read from JSON. It has five optional strings mapped from snake_case keys,
 * and each one is null when its key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRaffleBoostItem(
    @Json(name = "bg_color")
    val bgColor: String? = null,

    @Json(name = "icon")
    val icon: String? = null,

    @Json(name = "text_color")
    val textColor: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "type")
    val type: String? = null
)
