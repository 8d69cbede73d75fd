package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PayoutPaymentFormsItemOption(
    val enabled: Boolean? = null,
    val field: String? = null,
    val label: String? = null,
    val required: Boolean? = null,
    // Not part of the JSON: @Json(ignore = true) keeps it out of parsing and serialization.
    @Json(ignore = true) val value: String? = null
)
