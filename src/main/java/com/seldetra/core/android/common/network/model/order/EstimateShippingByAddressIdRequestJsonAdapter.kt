/*
 * Reads and writes EstimateShippingByAddressIdRequest as a JSON object with cart_id and
 * address_id. fromJson loops over the keys, storing matched values in locals and skipping unknown
 * ones, then constructs the request. toJson writes both keys in a fixed order. Moshi finds this
 * class for the @JsonClass-annotated type by its name, the type name followed by JsonAdapter, and
 * passes in the Moshi instance.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstimateShippingByAddressIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EstimateShippingByAddressIdRequest>() {
    private val options = JsonReader.Options.of("cart_id", "address_id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "cartId")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the primitive
     * int adapter would throw on it.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "addressId")

    /**
     * 56 is the exact length of the result: 22 characters of fixed text around the 34-character
     * type name.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EstimateShippingByAddressIdRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimateShippingByAddressIdRequest {
        reader.beginObject()
        var cartId: String? = null
        var addressId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartId = nullableStringAdapter.fromJson(reader)
                // A number that is not a whole int, such as 3.5, makes the Int adapter throw
                // rather than truncate.
                1 -> addressId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed whole, value included, so extra fields in the JSON
                    // don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EstimateShippingByAddressIdRequest(
            cartId = cartId,
            addressId = addressId
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstimateShippingByAddressIdRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("address_id")
        nullableIntAdapter.toJson(writer, value_.addressId)
        writer.endObject()
    }
}
