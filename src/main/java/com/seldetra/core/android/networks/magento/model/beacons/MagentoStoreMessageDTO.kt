/*
 * Models one store message as an optional key string and an optional value string, both null by
 * default.
 */
package com.seldetra.core.android.networks.magento.model.beacons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoStoreMessageDTO(
    @Json(name = "key") val key: String? = null,
    @Json(name = "value") val value: String? = null,
)
