/*
 * Moshi adapter for AddressCorrectionRequest that treats the address object as required, handing
 * its contents to the Address adapter from the shared Moshi instance.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AddressCorrectionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressCorrectionRequest>() {
    private val options = JsonReader.Options.of("address")

    private val addressAdapter =
        moshi.adapter<AddressCorrectionRequest.Address>(AddressCorrectionRequest.Address::class.java, emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(AddressCorrectionRequest)"

    override fun fromJson(reader: JsonReader): AddressCorrectionRequest {
        var address: AddressCorrectionRequest.Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only the address key is read; any other key is skipped with its value, and a
            // repeated address key keeps the last one.
            when (reader.selectName(options)) {
                // An explicit JSON null for address fails here with unexpectedNull.
                0 ->
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, address is still null at this point, so missingProperty is
        // thrown instead.
        return AddressCorrectionRequest(
            address = address
                ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressCorrectionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The address is always written, since the model cannot hold a null one.
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
