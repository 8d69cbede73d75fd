/*
 * Reads and writes OrderReviewResponse as a JSON object with id, orderId and errors. Each key is
 * read through its own nullable adapter, so any key may be absent or null. fromJson gathers values
 * into locals by key index and builds the response after endObject, and toJson writes the three
 * keys in the same order. Error entries are handed to whatever adapter Moshi supplies for
 * OrderReviewResponse.Errors.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderReviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderReviewResponse?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "orderId", "errors")

    /**
     * javaObjectType asks for the boxed Integer adapter, which can carry null, unlike a primitive
     * int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    /**
     * Parameterizing List with Errors makes Moshi build a list adapter that decodes each element
     * with the adapter it has for Errors.
     */
    private val nullableListOfErrorsAdapter: JsonAdapter<List<OrderReviewResponse.Errors>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderReviewResponse.Errors::class.java),
            emptySet(), "errors"
        )

    override fun toJson(writer: JsonWriter, value: OrderReviewResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is the 21-character prefix, the 19-character type name and the
        // closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("OrderReviewResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OrderReviewResponse {
        var id: Int? = null
        var orderId: String? = null
        var errors: List<OrderReviewResponse.Errors>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> orderId = nullableStringAdapter.fromJson(reader)
                2 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped whole, so extra fields in the input do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderReviewResponse(id, orderId, errors)
    }
}
