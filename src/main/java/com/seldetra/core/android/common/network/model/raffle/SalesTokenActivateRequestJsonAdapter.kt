/*
 * Moshi adapter for the one-field token activation request. fromJson scans the object for "token",
 * skips every other key together with its value, and requires the token to be present and
 * non-null. toJson writes it back as a one-key object.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesTokenActivateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesTokenActivateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun fromJson(reader: JsonReader): SalesTokenActivateRequest {
        var token: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null token fails here with an unexpected-null error. An absent one, as in {},
                // passes the loop and fails below as missing.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SalesTokenActivateRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SalesTokenActivateRequest?) {
        // Writing a null request throws; use nullSafe() to allow nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SalesTokenActivateRequest)"
}
