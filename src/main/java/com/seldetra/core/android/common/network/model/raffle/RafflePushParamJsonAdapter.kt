/*
 * Converts the push payload, with its two required strings token and uid, to and from JSON through
 * Moshi. One string adapter serves both keys. fromJson stores each value in a nullable local while
 * it scans keys in any order, then builds the object after endObject, so a JSON null and an absent
 * key fail with different errors. toJson always writes token before uid.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RafflePushParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RafflePushParam>() {

    /**
     * selectName returns 0 for "token", 1 for "uid" and -1 for any other key, and the when below
     * matches on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "token"
    )

    override fun fromJson(reader: JsonReader): RafflePushParam {
        var token: String? = null
        var uid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "token", "token", reader
                    )
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid", "uid", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"uid":"u"} the loop ends with token still null, so this throws a missing-property
        // error that names token.
        return RafflePushParam(
            token = token
                ?: throw Util.missingProperty(
                    "token", "token", reader
                ),
            uid = uid ?: throw Util.missingProperty(
                "uid", "uid", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RafflePushParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)

        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RafflePushParam)"
}
