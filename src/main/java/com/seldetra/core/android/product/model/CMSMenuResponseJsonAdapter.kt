/*
 * Reads and writes CMSMenuResponse as a JSON object with one key, "content", and hands that value
 * to the CategoryResponse adapter obtained from Moshi. Parsing fills a local while it scans the
 * keys, then builds the object only after endObject, so a missing key is reported once the whole
 * object has been consumed.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CMSMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CMSMenuResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * The "content" string is the field name Moshi uses in error messages, not a JSON key.
     */
    private val categoryResponseAdapter: JsonAdapter<CategoryResponse> =
        moshi.adapter<CategoryResponse>(CategoryResponse::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): CMSMenuResponse {
        var content: CategoryResponse? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"content": null}, fails here, and a repeated key
                // overwrites the earlier value.
                0 ->
                    content = categoryResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A body of {} never sets content, so this throws the missing-property error.
        return CMSMenuResponse(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CMSMenuResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        categoryResponseAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CMSMenuResponse)"
}
