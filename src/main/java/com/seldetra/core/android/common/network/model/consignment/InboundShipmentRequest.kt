/*
 * Request body carrying one required track object under the JSON name "track".
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboundShipmentRequest(
    @Json(name = "track")
    val track: TrackInboundShipment
)
