/*
 * Converts a product status-change request to and from a JSON object with the keys product_id and
 * status. Writing always emits both keys, product_id first. Reading walks the object once and
 * matches keys by index against the options list. It skips unknown keys together with their values
 * and builds the request only after endObject.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsignmentTicketStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsignmentTicketStatusRequest>() {

    /**
     * Index 0 maps to product_id and index 1 maps to status; selectName returns -1 for unmatched
     * keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("product_id", "status"))
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toJson(writer: JsonWriter, value: ConsignmentTicketStatusRequest?) {
        // A null request throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConsignmentTicketStatusRequest {
        var productId: Int? = null
        // Stays null until a status key is read, so a missing key reaches missingProperty below.
        // An explicit JSON null for status throws unexpectedNull at once.
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ConsignmentTicketStatusRequest(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentTicketStatusRequest)"
}
