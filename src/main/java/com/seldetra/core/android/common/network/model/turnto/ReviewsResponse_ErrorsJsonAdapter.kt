/*
 * Reads and writes one error entry of a reviews response: a JSON object with an optional message
 * string and an optional integer code. Any other keys are ignored.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.Errors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ReviewsResponse_ErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<Errors>() {
    /**
     * Index 0 is message and index 1 is code, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
           "message",
           "code"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    override fun toString(): String = MiscUtils.buildString(44, "GeneratedJsonAdapter(ReviewsResponse.Errors)")

    override fun fromJson(reader: JsonReader): Errors {
        reader.beginObject()
        var message: String? = null
        var code: Int? = null
        // For example, {"code":404,"extra":true} gives Errors(null, 404): the extra key is skipped
        // and the missing message stays null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = this.nullableStringAdapter.fromJson(reader)
                1 -> code = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Errors(message, code)
    }

    override fun toJson(writer: JsonWriter, value_: Errors?) {
        // A null Errors throws instead of writing null, so a nullable field of this type needs the
        // nullSafe() wrapper.
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("code")
        this.nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
