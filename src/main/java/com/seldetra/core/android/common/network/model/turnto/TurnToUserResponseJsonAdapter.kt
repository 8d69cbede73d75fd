/*
 * Converts a token response to and from a JSON object with the keys token_type and access_token.
 * Both keys map to nullable strings through one adapter. Unlike the adapters above, fromJson does
 * not throw for a null or missing key; it leaves that property null. Unknown names are skipped.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * // A [JsonAdapter] for [TurnToUserResponse].
 * ```
 */
public class TurnToUserResponseJsonAdapter : JsonAdapter<TurnToUserResponse> {
    private val options: JsonReader.Options = JsonReader.Options.of("token_type", "access_token")

    private val nullableStringAdapter: JsonAdapter<String?>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        // The String adapter Moshi returns here also reads and writes JSON null, which matches the
        // nullable property types.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "tokenType")
    }

    override fun toJson(writer: JsonWriter, value: TurnToUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        // A null token type is passed to the writer as null, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.tokenType)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToUserResponse {
        var tokenType: String? = null
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenType = nullableStringAdapter.fromJson(reader)
                1 -> accessToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TurnToUserResponse(
            tokenType = tokenType,
            accessToken = accessToken
        )
    }

    /**
     * 40 is the output length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TurnToUserResponse").append(')')
    }
}
