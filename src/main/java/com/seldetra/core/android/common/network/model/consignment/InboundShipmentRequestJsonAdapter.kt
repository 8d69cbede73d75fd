/*
 * Converts InboundShipmentRequest to and from a JSON object with one required "track" member,
 * handing the nested object to the adapter Moshi supplies for TrackInboundShipment. Other names
 * are skipped, and a null or absent track throws.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InboundShipmentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboundShipmentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track")

    /**
     * Resolved once at construction, so Moshi must already be able to build an adapter for
     * TrackInboundShipment.
     */
    private val trackInboundShipmentAdapter: JsonAdapter<TrackInboundShipment> =
        moshi.adapter(TrackInboundShipment::class.java, emptySet(), "track")

    /**
     * 44 is 21 for the prefix, 22 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InboundShipmentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InboundShipmentRequest {
        var track: TrackInboundShipment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for track throws here, naming both the property and the JSON
                    // name.
                    track = this.trackInboundShipmentAdapter.fromJson(reader) ?: throw unexpectedNull("track",
                        "track", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is reported only after endObject, so an empty object {} fails at this point.
        return InboundShipmentRequest(
            track ?: throw missingProperty("track", "track", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InboundShipmentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        this.trackInboundShipmentAdapter.toJson(writer, value_.track)
        writer.endObject()
    }
}
