/*
 * Converts OrderCommentItem to and from a one-key JSON object holding an optional sku, using a
 * string adapter fetched once from Moshi. Reading ignores keys other than sku, and a missing or
 * null sku leaves it null; writing always emits the sku key.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCommentRequest_OrderCommentItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderCommentRequest.OrderCommentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    override fun toString(): String =
        "GeneratedJsonAdapter(OrderCommentRequest.OrderCommentItem)"

    override fun fromJson(reader: JsonReader): OrderCommentRequest.OrderCommentItem = reader.run {
        beginObject()
        var sku: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> sku = nullableStringAdapter.fromJson(this)
                -1 -> skipName().also { skipValue() }
            }
        }
        endObject()
        OrderCommentRequest.OrderCommentItem(
            sku = sku
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderCommentRequest.OrderCommentItem?) {
        // Writing a null item throws; nullable use needs the nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
                "to write nullable values.")
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
