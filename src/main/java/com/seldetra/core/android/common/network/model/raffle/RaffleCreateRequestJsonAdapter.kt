/*
 * Converts RaffleCreateRequest to and from JSON with Moshi, reading code, instagram and uid from a
 * JSON object in any order. Each field must appear with a non-null string. An explicit null fails
 * as soon as it is read, while an absent key fails only after the object ends. Unrecognized keys
 * are skipped, and toJson writes the three fields in a fixed order.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RaffleCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleCreateRequest>() {
    /**
     * The position of each name is the selectName result matched below, so reordering them changes
     * which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "instagram", "uid")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(RaffleCreateRequest)"

    override fun fromJson(reader: JsonReader): RaffleCreateRequest {
        var code: String? = null
        var instagram: String? = null
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"code":null} throws unexpectedNull here, before the rest of
                    // the object is read.
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    instagram = stringAdapter.fromJson(reader)
                    if (instagram == null) {
                        throw unexpectedNull("instagram", "instagram", reader)
                    }
                }
                2 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw unexpectedNull("uid", "uid", reader)
                    }
                }
                -1 -> {
                    // Unknown names such as "extra" are skipped along with their value, whether it
                    // is an object or a scalar.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":"a","uid":"b"} passes the loop but throws missingProperty for
        // instagram here.
        return RaffleCreateRequest(
            code = code ?: throw missingProperty("code", "code", reader),
            instagram = instagram ?: throw missingProperty("instagram", "instagram", reader),
            uid = uid ?: throw missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RaffleCreateRequest?) {
        // Null top-level values are rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("instagram")
        stringAdapter.toJson(writer, value.instagram)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }
}
