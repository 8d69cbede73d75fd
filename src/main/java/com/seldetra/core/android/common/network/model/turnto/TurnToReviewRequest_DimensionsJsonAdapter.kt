/*
 * Converts a dimensions object to and from a JSON object with one required integer field, "value".
 * The constructor fetches Moshi's adapter for primitive int. toJson writes through that adapter.
 * fromJson matches each name by its index in options, skips unknown names and throws if "value" is
 * missing.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * ```
 * // A [JsonAdapter] for [TurnToReviewRequest.Dimensions].
 * ```
 */
public class TurnToReviewRequest_DimensionsJsonAdapter : JsonAdapter<TurnToReviewRequest.Dimensions> {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        // javaPrimitiveType gives the primitive int class rather than boxed Integer, and the !!
        // holds because Int has a primitive form.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet, "value")
    }

    override fun toJson(writer: JsonWriter, value: TurnToReviewRequest.Dimensions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.Dimensions {
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "value" key, such as {}, throws here instead of producing a default.
        return TurnToReviewRequest.Dimensions(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * 52 is the exact output length: 21 prefix characters, 30 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TurnToReviewRequest.Dimensions").append(')')
    }
}
