/*
 * Converts PublishTicketInfo to and from a JSON object whose only key is id, using Moshi's
 * nullable Int adapter for the value.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PublishTicketInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublishTicketInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: PublishTicketInfo?) {
        // toJson throws instead of writing null; callers that need null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * No bit mask or cached constructor is needed because id has no default: if the key is
     * missing, id stays null and the constructor is called directly.
     */
    override fun fromJson(reader: JsonReader): PublishTicketInfo {
        reader.beginObject()
        var id: Int? = null

        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)

            // Unknown keys are skipped along with their values, so extra fields do not make
            // parsing fail.
            if (selectedIndex == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedIndex) {
                0 -> id = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return PublishTicketInfo(id)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PublishTicketInfo)"
}
