/*
 * Converts a photo, made of a caption and a b64data string, to and from a JSON object in which
 * both fields are required. One String adapter serves both fields because neither carries
 * qualifier annotations. toJson writes caption and then b64data. fromJson dispatches on each
 * name's index in options, skips unknown names and throws on a null or missing field.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * ```
 * // A [JsonAdapter] for [TurnToReviewRequest.Photo].
 * ```
 */
public class TurnToReviewRequest_PhotoJsonAdapter : JsonAdapter<TurnToReviewRequest.Photo> {
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "b64data")

    private val stringAdapter: JsonAdapter<String>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        // The "caption" argument only labels the lookup, and the same adapter is reused for
        // b64data.
        stringAdapter = moshi.adapter(String::class.java, emptySet, "caption")
    }

    override fun toJson(writer: JsonWriter, value: TurnToReviewRequest.Photo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.name("b64data")
        stringAdapter.toJson(writer, value.b64data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.Photo {
        var caption: String? = null
        var b64data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "caption", "caption", reader)
                }
                1 -> {
                    // A JSON null here throws with the "b64data" name and the reader path rather
                    // than leaving the field unset.
                    b64data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "b64data", "b64data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty caption string passes, and only an absent key throws here.
        return TurnToReviewRequest.Photo(
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
            b64data = b64data ?: throw Util.missingProperty("b64data", "b64data", reader)
        )
    }

    /**
     * 47 matches the output length: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TurnToReviewRequest.Photo").append(')')
    }
}
