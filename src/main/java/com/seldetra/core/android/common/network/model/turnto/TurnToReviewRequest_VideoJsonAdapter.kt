/*
 * Converts a video, made of a caption and a URL string, to and from a JSON object in which both
 * fields are required. The constructor fetches one String adapter, and toJson and fromJson use it
 * for both fields. fromJson matches names by their index in options and skips unknown names along
 * with their values. It throws when either field is null or missing.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * ```
 * // A [JsonAdapter] for [TurnToReviewRequest.Video].
 * ```
 */
public class TurnToReviewRequest_VideoJsonAdapter : JsonAdapter<TurnToReviewRequest.Video> {
    /**
     * In the dispatch below, index 0 is caption and index 1 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "url")

    private val stringAdapter: JsonAdapter<String>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "caption")
    }

    override fun toJson(writer: JsonWriter, value: TurnToReviewRequest.Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.Video {
        var caption: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "caption", "caption", reader)
                }
                1 -> {
                    // The url is read as a plain string, and no format check is made.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"caption":"x"} reaches this point and throws for the missing url.
        return TurnToReviewRequest.Video(
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * 47 matches the output length: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TurnToReviewRequest.Video").append(')')
    }
}
