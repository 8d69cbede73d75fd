/*
 * Converts EstimateShippingRequest to and from a JSON object whose only known key is address. The
 * nested object is handled entirely by the adapter Moshi resolves for
 * EstimateShippingAddressRequest. This class only opens and closes the outer object, routes the
 * one field and skips any other keys.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstimateShippingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstimateShippingRequest>() {
    private val options = JsonReader.Options.of("address")

    private val nullableEstimateShippingAddressRequestAdapter = moshi.adapter<EstimateShippingAddressRequest?>(EstimateShippingAddressRequest::class.java, emptySet(), "address")

    /**
     * 45 matches the result's length: 22 characters of fixed text plus the 23-character type name.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EstimateShippingRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimateShippingRequest {
        reader.beginObject()
        var address: EstimateShippingAddressRequest? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter is nullable, so "address": null yields a request whose
                // address is null, the same as omitting the key.
                0 -> address = nullableEstimateShippingAddressRequestAdapter.fromJson(reader)
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EstimateShippingRequest(
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstimateShippingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableEstimateShippingAddressRequestAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
