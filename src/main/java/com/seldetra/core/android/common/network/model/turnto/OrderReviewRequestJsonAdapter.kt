/*
 * Converts OrderReviewRequest to and from a JSON object keyed user, items, orderId and postalCode.
 * Each value goes through an adapter taken once from Moshi when this adapter is built. Reading
 * matches keys against a prebuilt options table, keeps values in locals and builds the request
 * only after the closing brace, so items must have appeared by then. Writing emits all four keys
 * in a fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderReviewRequest>() {
    /**
     * Each name's position here is the index selectName returns, so reordering this table means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "items", "orderId",
        "postalCode")

    private val nullableUserAdapter: JsonAdapter<ReviewsResponse.User?> =
        moshi.adapter(ReviewsResponse.User::class.java, emptySet(), "user")

    private val listOfOrderReviewItemAdapter: JsonAdapter<List<OrderReviewRequest.OrderReviewItem>>
        = moshi.adapter(Types.newParameterizedType(List::class.java,
        OrderReviewRequest.OrderReviewItem::class.java), emptySet(), "items")

    /**
     * One adapter serves both orderId and postalCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    override fun toJson(writer: JsonWriter, value: OrderReviewRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("items")
        listOfOrderReviewItemAdapter.toJson(writer, value.items)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 40 fits the text exactly: 21 characters of prefix, 18 for the type name
        // and 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("OrderReviewRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OrderReviewRequest {
        var user: ReviewsResponse.User? = null
        var items: List<OrderReviewRequest.OrderReviewItem>? = null
        var orderId: String? = null
        var postalCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                // An explicit JSON null for items fails here, while an absent items key fails at
                // construction below, so the request never holds a null item list.
                1 -> items = listOfOrderReviewItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> orderId = nullableStringAdapter.fromJson(reader)
                3 -> postalCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, so the next hasNext and
                    // selectName see the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderReviewRequest(user, items ?: throw Util.missingProperty("items", "items",
            reader), orderId, postalCode)
    }
}
