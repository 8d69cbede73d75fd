/*
 * Carries one configurable option as a nullable id and value string pair under snake_case JSON
 * keys.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemConfigurableItemOptionRequest(
    @Json(name = "option_id") val optionId: String?,
    @Json(name = "option_value") val optionValue: String?
)
