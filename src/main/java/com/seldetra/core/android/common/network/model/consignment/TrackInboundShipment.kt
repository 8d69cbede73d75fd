/*
 * Holds a ticket id, a tracking number and a tracking type, read from ticket_id, track_number and
 * type; none is nullable.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackInboundShipment(
    @Json(name = "ticket_id") val ticketId: Int,
    @Json(name = "track_number") val trackNumber: String,
    @Json(name = "type") val trackingType: String,
)
