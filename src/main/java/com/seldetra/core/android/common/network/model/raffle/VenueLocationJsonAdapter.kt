/*
 * Converts VenueLocation to and from a JSON object through Moshi's streaming reader and writer.
 * One nullable String adapter and one nullable Double adapter are shared by all matching
 * properties. fromJson collects fields in any order into locals, then builds the object. toJson
 * always writes the six keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VenueLocationJsonAdapter(moshi: Moshi) : JsonAdapter<VenueLocation>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the 0
     * to 5 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("address", "latitude", "longitude", "name", "out_radius_message", "radius")

    /**
     * The same adapter serves address, name and outRadiusMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "address")

    /**
     * javaObjectType asks for the boxed java.lang.Double, so a JSON null can come back as null
     * instead of a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi
        .adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): VenueLocation {
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var outRadiusMessage: String? = null
        var radius: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index from options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> latitude = nullableDoubleAdapter.fromJson(reader)
                2 -> longitude = nullableDoubleAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> outRadiusMessage = nullableStringAdapter.fromJson(reader)
                5 -> radius = nullableDoubleAdapter.fromJson(reader)
            }
        }
        // A key that never appeared leaves its local null, so {} gives a VenueLocation with all
        // six fields null. A repeated key keeps the last value read.
        reader.endObject()
        return VenueLocation(
            address = address,
            latitude = latitude,
            longitude = longitude,
            name = name,
            outRadiusMessage = outRadiusMessage,
            radius = radius
        )
    }

    override fun toJson(writer: JsonWriter, value_: VenueLocation?) {
        // This adapter rejects a null object; a JSON null for the whole venue needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("out_radius_message")
        nullableStringAdapter.toJson(writer, value_.outRadiusMessage)
        writer.name("radius")
        nullableDoubleAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }

    /**
     * The capacity 35 only presizes the builder for the fixed text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VenueLocation").append(')')
    }
}
