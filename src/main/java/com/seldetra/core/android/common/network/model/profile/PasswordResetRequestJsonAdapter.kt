/*
 * Converts PasswordResetRequest values to and from a JSON object with two required string
 * properties, email and template. fromJson reads each key once, matches it against options by
 * index and parses matched values through the one shared stringAdapter. Only after the object
 * closes does it reject a property that never appeared. toJson writes both properties in a fixed
 * order and needs a non-null value.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordResetRequest>() {

    /**
     * Index order drives the when branches below: 0 is email and 1 is template.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "template")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(PasswordResetRequest)") }

    override fun fromJson(reader: JsonReader): PasswordResetRequest {
        var email: String? = null
        var template: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their value; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email",
                            "email", reader)
                    }
                }
                1 -> {
                    template = stringAdapter.fromJson(reader)
                    if (template == null) {
                        throw Util.unexpectedNull("template",
                            "template", reader)
                    }
                }
            }
        }
        reader.endObject();
        // Example: an object holding only email leaves template null here, so missingProperty
        // fails for template.
        if (email == null) {
            throw Util.missingProperty("email",
                "email", reader)
        }
        if (template == null) {
            throw Util.missingProperty("template",
                "template", reader)
        }
        return PasswordResetRequest(email, template)
    }

    override fun toJson(writer: JsonWriter, value: PasswordResetRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("template")
        stringAdapter.toJson(writer, value.template)
        writer.endObject()
    }
}
