/*
 * Reads and writes TicketCategoryResponse as a JSON object that holds one required "data" array.
 * Each element is delegated to the TicketCategoryItem handling that Moshi supplies for the list
 * type. The local data_ is filled during the key scan and checked after endObject, so unknown keys
 * are skipped rather than rejected.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class TicketCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolving this adapter once at construction lets every fromJson and toJson call reuse it.
     */
    private val listOfTicketCategoryItemAdapter: JsonAdapter<List<TicketCategoryItem>> =
        moshi.adapter<List<TicketCategoryItem>>(
            Types.newParameterizedType(
                List::class.java,
                TicketCategoryItem::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): TicketCategoryResponse {
        var data_: List<TicketCategoryItem>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"data": []} yields an empty list, while {"data": null} throws here.
                0 ->
                    data_ = listOfTicketCategoryItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Without any "data" key, as in {}, parsing fails here even if other keys were skipped.
        return TicketCategoryResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TicketCategoryResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfTicketCategoryItemAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCategoryResponse)"
}
