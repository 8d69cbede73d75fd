/*
 * Converts OrderReviewResponse.Errors to and from a two-key JSON object: message as a string and
 * code as a boxed integer, both optional. Values are read into locals by their index in the
 * options table and combined once the object closes. Writing emits message, then code.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderReviewResponse_ErrorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderReviewResponse.Errors>() {

    /**
     * Index 0 is message and index 1 is code, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    override fun toJson(writer: JsonWriter, value: OrderReviewResponse.Errors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 48 is 21 prefix characters, 26 for the nested type name and 1 for the
        // closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("OrderReviewResponse.Errors").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OrderReviewResponse.Errors {
        var message: String? = null
        var code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped by skipping both their name and their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With neither key present, this still returns an Errors with both fields null.
        return OrderReviewResponse.Errors(message, code)
    }
}
