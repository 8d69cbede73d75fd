/*
 * Reads and writes SeldetraLoyaltyCustomerRegisterResponse as a JSON object. Every field is an
 * optional string, so a single nullable string adapter handles all five, and fromJson never throws
 * for a missing or null field. Unknown keys are skipped, so an empty object {} yields a response
 * whose fields are all null. toJson emits the five keys in declaration order.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class SeldetraLoyaltyCustomerRegisterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeldetraLoyaltyCustomerRegisterResponse>() {
    /**
     * Indices 0 to 4 here match the when branches in fromJson; reordering one without the other
     * assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "first_name",
            "last_name", "email", "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String =
            MiscUtils.buildString(59, "GeneratedJsonAdapter(SeldetraLoyaltyCustomerRegisterResponse)")

    override fun fromJson(reader: JsonReader): SeldetraLoyaltyCustomerRegisterResponse {
        reader.beginObject()
        var status: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value; -1 marks a key not found in options.
            when (reader.selectName(options)) {
            0 -> status = nullableStringAdapter.fromJson(reader)
            1 -> firstName = nullableStringAdapter.fromJson(reader)
            2 -> lastName = nullableStringAdapter.fromJson(reader)
            3 -> email = nullableStringAdapter.fromJson(reader)
            4 -> message = nullableStringAdapter.fromJson(reader)
            -1 -> {
                // Skips the unknown name and its whole value, including nested objects or arrays,
                // keeping the reader aligned on the next name.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // With no required fields, the locals go straight into the constructor, null wherever a
        // key was absent or explicitly null.
        return SeldetraLoyaltyCustomerRegisterResponse(
                status = status,
                firstName = firstName,
                lastName = lastName,
                email = email,
                message = message)
    }

    override fun toJson(writer: JsonWriter, value: SeldetraLoyaltyCustomerRegisterResponse?) {
        // A null response is rejected rather than written as JSON null; nullSafe() on this adapter
        // yields one that accepts it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
