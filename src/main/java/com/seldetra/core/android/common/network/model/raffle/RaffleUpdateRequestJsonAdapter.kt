/*
 * Parses and writes, with Moshi, the three-key body of a raffle update: entityId, value and uid.
 * An int adapter handles entityId, and one shared string adapter handles both value and uid.
 * fromJson fills nullable locals in whatever key order arrives and skips unknown keys. It
 * constructs the request only after endObject, so every required key is checked once at the end.
 * toJson writes the keys in the fixed order entityId, value, uid.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaffleUpdateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaffleUpdateRequest>() {

    /**
     * The when branches rely on this index order: 0 is entityId, 1 is value, 2 is uid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "value", "uid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "entityId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "value"
    )

    override fun fromJson(reader: JsonReader): RaffleUpdateRequest {
        var entityId: Int? = null
        var value: String? = null
        var uid: String? = null

        reader.beginObject()
        // Example: {"uid":"u","entityId":7,"x":[1],"value":"v"} sets uid, then entityId, skips x
        // with its whole array, sets value, and yields RaffleUpdateRequest(7, "v", "u").
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entityId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "entityId",
                        "entityId",
                        reader,
                    )
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)

                2 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RaffleUpdateRequest(
            entityId = entityId
                ?: throw Util.missingProperty(
                    "entityId",
                    "entityId",
                    reader
                ),

            value = value ?: throw Util.missingProperty(
                "value__",
                "value",
                reader
            ),

            uid = uid ?: throw Util.missingProperty(
                "uid",
                "uid",
                reader,
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RaffleUpdateRequest?) {
        // A null request is rejected instead of being written as JSON null; callers that need
        // nulls wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityId")
        intAdapter.toJson(writer, value.entityId)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RaffleUpdateRequest)"
}
