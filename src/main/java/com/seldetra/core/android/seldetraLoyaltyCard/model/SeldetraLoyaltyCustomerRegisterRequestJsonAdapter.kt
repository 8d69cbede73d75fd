/*
 * Converts SeldetraLoyaltyCustomerRegisterRequest to and from a JSON object by hand, in the shape
 * of a Moshi generated adapter. The options table maps each recognized key to a branch index in
 * fromJson. Three delegate adapters, taken from the Moshi instance once at construction, read and
 * write the field values. fromJson collects fields in any order into locals and checks the
 * required ones only after the object closes. toJson writes all four keys in a fixed order.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MiscUtils

class SeldetraLoyaltyCustomerRegisterRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeldetraLoyaltyCustomerRegisterRequest>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson (0 = customer through 3 = loyalty_number) must change in step if a key is added or
     * moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "password",
            "sunbit_id", "loyalty_number")

    private val customerRequestAdapter: JsonAdapter<CustomerRequest> =
            moshi.adapter(CustomerRequest::class.java, emptySet(), "customer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "password")

    /**
     * One instance serves both optional fields, sunbit_id and loyalty_number, for reading and
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sunbitId")

    override fun toString(): String =
            MiscUtils.buildString(58, "GeneratedJsonAdapter(SeldetraLoyaltyCustomerRegisterRequest)")

    override fun fromJson(reader: JsonReader): SeldetraLoyaltyCustomerRegisterRequest {
        reader.beginObject()
        var customer: CustomerRequest? = null
        var password: String? = null
        var sunbitId: String? = null
        var loyaltyNumber: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for an unlisted key; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null for a required field fails here at once, while an absent
                // key is caught later as a missing property.
                customer = customerRequestAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("customer", "customer", reader)
            }
            1 -> {
                password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
            }
            2 -> sunbitId = nullableStringAdapter.fromJson(reader)
            3 -> loyaltyNumber = nullableStringAdapter.fromJson(reader)
            -1 -> {
                // Unknown keys and their values, however deeply nested, are consumed and dropped
                // so the loop lands on the next pair.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so input {"password":"x"} fails naming
        // customer as missing; absent optional fields become null.
        return SeldetraLoyaltyCustomerRegisterRequest(
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                sunbitId = sunbitId,
                loyaltyNumber = loyaltyNumber)
    }

    override fun toJson(writer: JsonWriter, value: SeldetraLoyaltyCustomerRegisterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in this order whatever order they were read in; null optional values go to
        // the writer as JSON nulls, so whether those keys appear depends on the writer's
        // null-serialization setting.
        writer.beginObject()
        writer.name("customer")
        customerRequestAdapter.toJson(writer, value.customer)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("sunbit_id")
        nullableStringAdapter.toJson(writer, value.sunbitId)
        writer.name("loyalty_number")
        nullableStringAdapter.toJson(writer, value.loyaltyNumber)
        writer.endObject()
    }
}
