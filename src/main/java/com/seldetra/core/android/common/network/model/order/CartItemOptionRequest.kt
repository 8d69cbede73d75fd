/*
 * Request piece carrying a cart item's optional extension attributes under the JSON key
 * extension_attributes.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemOptionRequest(
    @Json(name = "extension_attributes")
    val extensionAttributes: CartItemExtensionAttributesRequest?,
)
