/*
 * Reads and writes LoqateFindResponse through Moshi, handing the Items value to a list adapter
 * built once from a parameterized List-of-Item type. Reading skips any other key and leaves items
 * null when Items is absent. Writing always emits the Items name.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LoqateFindResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoqateFindResponse>() {
    private val options = JsonReader.Options.of(
        "Items"
    )
    /**
     * The parameterized type keeps the element type, so the list adapter converts each element
     * with the Item adapter that Moshi resolves.
     */
    private val nullableListOfItemAdapter = moshi.adapter<List<Item>?>(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")
    
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LoqateFindResponse").append(')') 
    }
    
    override fun fromJson(reader: JsonReader): LoqateFindResponse {
        var items: List<Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here leaves items null, and a repeated Items key overwrites the
                // earlier value.
                0 -> items = nullableListOfItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoqateFindResponse(
            items = items
        )
    }
    
    override fun toJson(writer: JsonWriter, value: LoqateFindResponse?) {
        if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
        writer.name("Items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
