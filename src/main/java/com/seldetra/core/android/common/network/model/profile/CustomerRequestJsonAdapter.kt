/*
 * Maps CustomerRequest to and from JSON with Moshi, treating all three fields as required.
 * fromJson collects values into nullable locals while it scans keys and rejects an explicit JSON
 * null right away; after the object closes it rejects any key that never appeared. toJson writes
 * the three keys in order.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "firstname",
        "lastname")

    /**
     * One String adapter serves all three fields; it still returns null for a JSON null, which the
     * elvis throws in fromJson turn into errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter(").append("CustomerRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerRequest {
        reader.beginObject()

        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null, for example {"email": null}, fails here with an
                // unexpected-null error that names both the Kotlin property and the JSON key.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstname", reader)

                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastname", reader)

            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so
        // {"email":"a","firstname":"b"} fails on lastName as a missing property.
        return CustomerRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomerRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
