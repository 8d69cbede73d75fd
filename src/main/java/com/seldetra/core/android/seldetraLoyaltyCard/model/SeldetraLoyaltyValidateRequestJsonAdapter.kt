/*
 * Serializes SeldetraLoyaltyValidateRequest to JSON and parses it back. All three fields are
 * nullable strings, so one delegate adapter covers them. Parsing accepts any subset of the keys,
 * in any order, and ignores the rest. fromJson fills locals while scanning and builds the object
 * after endObject, and toJson writes sunbit_id, loyalty_number and email in that fixed order.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class SeldetraLoyaltyValidateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeldetraLoyaltyValidateRequest>() {
    /**
     * Must stay in the order the when branches expect: 0 sunbit_id, 1 loyalty_number, 2 email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sunbit_id", "loyalty_number",
            "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sunbitId")

    override fun toString(): String =
            MiscUtils.buildString(50, "GeneratedJsonAdapter(SeldetraLoyaltyValidateRequest)")

    override fun fromJson(reader: JsonReader): SeldetraLoyaltyValidateRequest {
        reader.beginObject()
        var sunbitId: String? = null
        var loyaltyNumber: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            // For {"email":"e","x":1}, index 2 sets email, -1 skips x, and the other two fields
            // stay null.
            when (reader.selectName(options)) {
            0 -> sunbitId = nullableStringAdapter.fromJson(reader)
            1 -> loyaltyNumber = nullableStringAdapter.fromJson(reader)
            2 -> email = nullableStringAdapter.fromJson(reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        return SeldetraLoyaltyValidateRequest(
                sunbitId = sunbitId,
                loyaltyNumber = loyaltyNumber,
                email = email)
    }

    override fun toJson(writer: JsonWriter, value: SeldetraLoyaltyValidateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the writer as JSON nulls, so with Moshi's default writer
        // settings their keys are left out of the output.
        writer.beginObject()
        writer.name("sunbit_id")
        nullableStringAdapter.toJson(writer, value.sunbitId)
        writer.name("loyalty_number")
        nullableStringAdapter.toJson(writer, value.loyaltyNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
