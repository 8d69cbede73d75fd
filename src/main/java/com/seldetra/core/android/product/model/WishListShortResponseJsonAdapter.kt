/*
 * Reads and writes WishListShortResponse JSON with Moshi: fromJson walks the object, hands the
 * "data" value to a list-of-string adapter and skips other keys, and toJson writes the single
 * "data" field back.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WishListShortResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WishListShortResponse>() {
    /**
     * Index 0 in selectName results maps to "data"; unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): WishListShortResponse {
        var dataValue: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataValue = listOfStringAdapter.fromJson(reader)
                    if (dataValue == null) {
                        // An explicit JSON null for data fails here rather than reaching the
                        // non-null field.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key leaves dataValue null and throws; if data repeats, the last value
        // wins.
        return WishListShortResponse(
            data = dataValue ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WishListShortResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the built string: 21 + 21 characters plus the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WishListShortResponse")
        append(')')
    }
}
