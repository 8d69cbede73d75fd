/*
 * Converts LoqateRetrieveResponse to and from a JSON object whose only known key is "Items". The
 * list itself is handled by a Moshi adapter built for List<LoqateRetrieveItem>. When reading, any
 * other key is skipped, and a repeated Items key overwrites the earlier value.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LoqateRetrieveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoqateRetrieveResponse>() {
    /**
     * Index 0 from selectName stands for "Items", so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    private val nullableListOfLoqateRetrieveItemAdapter:
        JsonAdapter<List<LoqateRetrieveItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LoqateRetrieveItem::class.java), emptySet(),
        "items"
    )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoqateRetrieveResponse").append(')') 
    }

    public override fun fromJson(reader: JsonReader): LoqateRetrieveResponse {
        // If Items never appears, items stays null and a response is still built rather than
        // failing.
        var items: List<LoqateRetrieveItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfLoqateRetrieveItemAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoqateRetrieveResponse(
                items = items
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: LoqateRetrieveResponse?) {
        // Null values are rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written, and the writer's serializeNulls setting decides whether a
        // null list is emitted.
        writer.name("Items")
        nullableListOfLoqateRetrieveItemAdapter.toJson(writer, `value`.items)
        writer.endObject()
    }
}
