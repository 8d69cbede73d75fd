package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The rates are Int?, so a fractional rate such as 0.85 in the JSON makes Moshi throw instead of
 * rounding.
 */
@JsonClass(generateAdapter = true)
data class MagentoCurrencyDTO(
    @Json(name = "global_currency_code")        val globalCurrencyCode: String? = null,
    @Json(name = "base_currency_code")          val baseCurrencyCode: String? = null,
    @Json(name = "store_currency_code")         val storeCurrencyCode: String? = null,
    @Json(name = "quote_currency_code")         val quoteCurrencyCode: String? = null,
    @Json(name = "store_to_base_rate")          val storeToBaseRate: Int? = null,
    @Json(name = "store_to_quote_rate")         val storeToQuoteRate: Int? = null,
    @Json(name = "base_to_global_rate")         val baseToGlobalRate: Int? = null,
    @Json(name = "base_to_quote_rate")          val baseToQuoteRate: Int? = null,
)
