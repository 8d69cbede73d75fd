/*
 * Wraps an optional list of configurable item options under the JSON key
 * configurable_item_options.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemExtensionAttributesRequest(
    @Json(name = "configurable_item_options") val configurableItemOptions: List<CartItemConfigurableItemOptionRequest>?
)
