/*
 * Converts a product price-change request to and from a JSON object with the keys product_id and
 * price, handing each value to a primitive adapter taken from the Moshi instance. Writing emits
 * both keys in a fixed order. Reading accepts the keys in any order, skips unknown keys, and
 * requires both keys with non-null values.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsignmentTicketPriceChangeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsignmentTicketPriceChangeRequest>() {

    /**
     * Key order fixes the indexes that selectName returns: 0 for product_id, 1 for price and -1
     * for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("product_id", "price"))
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productId")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    override fun toJson(writer: JsonWriter, value: ConsignmentTicketPriceChangeRequest?) {
        // A null request throws here instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConsignmentTicketPriceChangeRequest {
        // Both values start as null, so a null after the loop means the key never appeared and
        // missingProperty fires below. A key present with a JSON null value has already thrown
        // unexpectedNull inside the loop.
        var productId: Int? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ConsignmentTicketPriceChangeRequest(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentTicketPriceChangeRequest)"
}
