/*
 * Pairs a method code read from "method_code" with its nullable list of option pairs.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAddMethodOptions(
    @Json(name = "method_code")
    val methodCode: String? = null,
    val options: List<PayoutAddMethodOption>? = null
)
