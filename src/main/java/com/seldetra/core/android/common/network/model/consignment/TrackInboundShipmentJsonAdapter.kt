/*
 * Converts TrackInboundShipment to and from JSON, and all three properties are required. Reading
 * fills nullable locals by matching keys against options, then builds the object only after the
 * whole JSON object is consumed. An explicit null for a key fails at once with unexpectedNull,
 * while a key that never appears fails at the end with missingProperty. Writing always emits
 * ticket_id, track_number and type in that order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackInboundShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<TrackInboundShipment>() {
    /**
     * Positions here are the when branch numbers: 0 is ticket_id, 1 is track_number and 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "track_number", "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ticketId")
    /**
     * One String adapter serves both track_number and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "trackNumber")

    override fun fromJson(reader: JsonReader): TrackInboundShipment {
        var ticketId: Int? = null
        var trackNumber: String? = null
        var trackingType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticket_id", reader)
                1 -> trackNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackNumber", "track_number", reader)
                2 -> trackingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingType", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been read; a repeated key keeps its last value.
        return TrackInboundShipment(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
            trackNumber = trackNumber ?: throw Util.missingProperty("trackNumber", "track_number", reader),
            trackingType = trackingType ?: throw Util.missingProperty("trackingType", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TrackInboundShipment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        intAdapter.toJson(writer, value.ticketId)
        writer.name("track_number")
        stringAdapter.toJson(writer, value.trackNumber)
        writer.name("type")
        stringAdapter.toJson(writer, value.trackingType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackInboundShipment)"
}
