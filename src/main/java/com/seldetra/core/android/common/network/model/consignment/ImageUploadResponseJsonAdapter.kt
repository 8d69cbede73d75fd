/*
 * Converts JSON objects to ImageUploadResponse and back using only "file", "name" and "path", each
 * a required non-null string. fromJson collects the three into locals, fails at once on a JSON
 * null and fails after the object closes on an absent name; deviceFilePath and uuid are never read
 * or written, so they come back null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ImageUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageUploadResponse>() {
    /**
     * selectName returns the index in this list: 0 for file, 1 for name, 2 for path, and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file", "name", "path")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "file")

    @Volatile
    private var constructorRef: Constructor<ImageUploadResponse>? = null

    /**
     * 41 is 21 for the prefix, 19 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ImageUploadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageUploadResponse {
        var file_: String? = null
        var name: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated name overwrites the earlier value; a JSON null throws here
                    // instead of waiting for the end of the object.
                    file_ = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("file_", "file", reader)
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader
                    )
                }
                2 -> {
                    path = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so {"file":"a","name":"b"} is read fully and
        // then throws for path.
        return ImageUploadResponse(
            file_ ?: throw missingProperty("file_", "file", reader),
            name ?: throw missingProperty("name", "name", reader),
            path ?: throw missingProperty("path", "path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file")
        // Only the three JSON fields are written, so the transient ones are lost on a round trip.
        this.stringAdapter.toJson(writer, value_.file)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
