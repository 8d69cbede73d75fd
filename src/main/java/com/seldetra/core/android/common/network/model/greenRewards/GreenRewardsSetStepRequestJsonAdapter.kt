/*
 * Converts GreenRewardsSetStepRequest to and from a JSON object with one required "data" array.
 * Each list element is handed to the item adapter obtained from the Moshi instance. Reading walks
 * the object's names once and keeps the last "data" value. The request is built only after the
 * closing brace has been consumed.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GreenRewardsSetStepRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsSetStepRequest>() {
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("GreenRewardsSetStepRequest")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once, at construction, as an adapter for a java.util.List of items; it reads and
     * writes the list contents entirely.
     */
    private val listOfGreenRewardsSetStepItemAdapter:
            JsonAdapter<List<GreenRewardsSetStepItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                GreenRewardsSetStepItem::class.java
            ),
            emptySet(), "data"
        )

    public override fun fromJson(reader: JsonReader): GreenRewardsSetStepRequest {
        var `data`: List<GreenRewardsSetStepItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "data" key holding JSON null fails here at once, while an object with no
                // "data" key fails below at construction; a repeated key overwrites the earlier
                // list.
                0 -> `data` = listOfGreenRewardsSetStepItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenRewardsSetStepRequest(
            `data` = `data` ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * "data" is always written, because the property cannot be null.
     */
    public override fun toJson(writer: JsonWriter, value_: GreenRewardsSetStepRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfGreenRewardsSetStepItemAdapter.toJson(writer, value_.`data`)
        writer.endObject()
    }
}
