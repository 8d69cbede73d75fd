/*
 * Models a response body with an optional raffle list and an optional list of store-message
 * groups, both null by default.
 */
package com.seldetra.core.android.networks.magento.model.beacons

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoEventsListDTO(
    @Json(name = "raffles") val raffles: List<MagentoRaffleItemDTO>? = null,
    @Json(name = "events") val events: List<List<MagentoStoreMessageDTO>>? = null,
)
