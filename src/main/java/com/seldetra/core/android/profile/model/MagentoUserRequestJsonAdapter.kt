/*
 * Converts MagentoUserRequest to and from a JSON object whose required customer key is read and
 * written by the MagentoUserCustomerParam adapter. Because of this, the nested object's own
 * required-field checks run inside this one.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagentoUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoUserRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    /**
     * Resolved once at construction and reused for every read and write.
     */
    private val magentoUserCustomerParamAdapter: JsonAdapter<MagentoUserCustomerParam> = moshi.adapter(
        MagentoUserCustomerParam::class.java,
        emptySet(),
        "customer"
    )

    override fun fromJson(reader: JsonReader): MagentoUserRequest {
        var customer: MagentoUserCustomerParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // At this level unknown keys are skipped. A null customer fails at once with
            // unexpectedNull, while a missing customer key fails after endObject with
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> {
                    customer =
                        magentoUserCustomerParamAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customer", "customer", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagentoUserRequest(
            customer = customer
                ?: throw Util.missingProperty("customer", "customer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MagentoUserRequest?) {
        // Only a null request is rejected here. Nulls inside the customer are handled by the
        // nested adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        magentoUserCustomerParamAdapter.toJson(writer, value.customer)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MagentoUserRequest)") }
}
