/*
 * Moshi adapter that reads and writes AddAddressBookParam by hand, handing the customer value to
 * an adapter obtained from the shared Moshi instance.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddAddressBookParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddAddressBookParam>() {
    /**
     * Index 0 in the selectName results below refers to this single key.
     */
    private val options = JsonReader.Options.of("customer")

    private val nullableCustomerParamAdapter: JsonAdapter<CustomerParam?> =
        moshi.adapter<CustomerParam?>(CustomerParam::class.java, emptySet(), "customer")

    override fun toString(): String = "GeneratedJsonAdapter(AddAddressBookParam)"

    override fun fromJson(reader: JsonReader): AddAddressBookParam {
        var customer: CustomerParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value; a repeated customer
            // key overwrites the earlier one, and a missing one leaves customer null.
            when (reader.selectName(options)) {
                0 -> customer = nullableCustomerParamAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddAddressBookParam(
            customer = customer
        )
    }

    override fun toJson(writer: JsonWriter, value: AddAddressBookParam?) {
        if (value == null) {
            // A null top-level value is rejected here, and wrapping the adapter with nullSafe is
            // the way to allow one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        nullableCustomerParamAdapter.toJson(writer, value.customer)
        writer.endObject()
    }
}
