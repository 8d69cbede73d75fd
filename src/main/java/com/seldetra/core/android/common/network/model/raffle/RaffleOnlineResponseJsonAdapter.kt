/*
 * Reads and writes, through Moshi, a JSON object whose one known key, "data", holds a list of
 * raffle items. fromJson walks the keys, hands the array to a list adapter built once from the
 * Moshi instance, and skips any other key. It builds the response only after endObject. toJson
 * writes the same single key back.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RaffleOnlineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaffleOnlineResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The adapter is built once from a parameterized List type, so each element goes to whatever
     * adapter Moshi has for RaffleOnlineItem.
     */
    private val listOfRaffleOnlineItemAdapter: JsonAdapter<List<RaffleOnlineItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RaffleOnlineItem::class.java),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): RaffleOnlineResponse {
        var data: List<RaffleOnlineItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = listOfRaffleOnlineItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with no "data" key, such as {}, arrives here with data still null and fails
        // with a missing-property error rather than an unexpected-null one.
        return RaffleOnlineResponse(
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RaffleOnlineResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfRaffleOnlineItemAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RaffleOnlineResponse)"
}
