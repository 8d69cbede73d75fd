/*
 * JSON model of pickup settings that maps snake_case keys to camelCase properties: two Boolean
 * flags and three strings, each nullable and null when its key is missing.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoInfoPickupDTO(
    @Json(name = "enabled_shipping")
    val enabledShipping: Boolean? = null,
    @Json(name = "enabled_on_product")
    val enabledOnProduct: Boolean? = null,
    @Json(name = "message_instock")
    val messageInstock: String? = null,
    @Json(name = "message_outstock")
    val messageOutstock: String? = null,
    @Json(name = "button_instock")
    val buttonInStock: String? = null
)
