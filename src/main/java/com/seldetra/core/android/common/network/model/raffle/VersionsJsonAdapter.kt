/*
 * Converts Versions to and from a JSON object with Moshi. One nullable String adapter serves both
 * fields. Unknown keys are skipped on read, and both keys are always written on output.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VersionsJsonAdapter(moshi: Moshi) : JsonAdapter<Versions>() {
    /**
     * Index 0 is min_android and index 1 is update_message, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min_android", "update_message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "minAndroid")

    override fun fromJson(reader: JsonReader): Versions {
        var minAndroid: String? = null
        var updateMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options returns -1, and its value is skipped so the loop can move on
            // to the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> minAndroid = nullableStringAdapter.fromJson(reader)
                1 -> updateMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys stay null, and a key that repeats keeps its last value.
        return Versions(
            minAndroid = minAndroid,
            updateMessage = updateMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: Versions?) {
        // A null Versions throws; wrap the adapter with nullSafe to write a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_android")
        nullableStringAdapter.toJson(writer, value_.minAndroid)
        writer.name("update_message")
        nullableStringAdapter.toJson(writer, value_.updateMessage)
        writer.endObject()
    }

    /**
     * The 30 passed to buildString only presizes the builder.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Versions").append(')')
    }
}
