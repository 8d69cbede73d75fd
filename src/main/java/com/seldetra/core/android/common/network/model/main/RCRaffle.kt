/*
 * Moshi-serializable data holding a sales token object, a list of boost items and two template
 * strings; sales_token maps to salesTokenConfig, and each field defaults to null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRaffle(
    @Json(name = "sales_token") val salesTokenConfig: RCRaffleSalesToken? = null,
    @Json(name = "boosts") val boosts: List<RCRaffleBoostItem>? = null,
    @Json(name = "win_template_online") val winTemplateOnline: String? = null,
    @Json(name = "win_template_store") val winTemplateStore: String? = null
)
