/*
 * Converts SocialTokenParam to and from a JSON object whose only recognised key is customer_token,
 * which is required and must be a non-null string. fromJson skips every other key and rejects a
 * null value as soon as it is read. It rejects an absent key once the object is closed. toJson
 * writes that single key and refuses a null value.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialTokenParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialTokenParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customer_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "customerToken")

    /**
     * Capacity 38 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(SocialTokenParam)") }

    override fun fromJson(reader: JsonReader): SocialTokenParam {
        var customerToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for customer_token and -1 for any other key, whose whole value
            // skipValue discards, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerToken = stringAdapter.fromJson(reader)
                    if (customerToken == null) {
                        // The first argument is the Kotlin property name and the second is the
                        // JSON key, so the error shows both.
                        throw Util.unexpectedNull("customerToken",
                            "customer_token", reader)
                    }
                }
            }
        }
        reader.endObject();
        if (customerToken == null) {
            throw Util.missingProperty("customerToken",
                "customer_token", reader)
        }
        return SocialTokenParam(customerToken)
    }

    override fun toJson(writer: JsonWriter, value: SocialTokenParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_token")
        stringAdapter.toJson(writer, value.customerToken)
        writer.endObject()
    }
}
