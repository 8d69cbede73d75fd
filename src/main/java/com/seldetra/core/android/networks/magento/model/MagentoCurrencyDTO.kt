package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The rates are Double?, so a fractional rate such as 0.85 in the JSON is read as it is.
 */
@JsonClass(generateAdapter = true)
data class MagentoCurrencyDTO(
    @Json(name = "global_currency_code")        val globalCurrencyCode: String? = null,
    @Json(name = "base_currency_code")          val baseCurrencyCode: String? = null,
    @Json(name = "store_currency_code")         val storeCurrencyCode: String? = null,
    @Json(name = "quote_currency_code")         val quoteCurrencyCode: String? = null,
    @Json(name = "store_to_base_rate")          val storeToBaseRate: Double? = null,
    @Json(name = "store_to_quote_rate")         val storeToQuoteRate: Double? = null,
    @Json(name = "base_to_global_rate")         val baseToGlobalRate: Double? = null,
    @Json(name = "base_to_quote_rate")          val baseToQuoteRate: Double? = null,
)
