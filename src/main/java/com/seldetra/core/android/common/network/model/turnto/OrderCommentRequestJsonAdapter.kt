/*
 * Converts OrderCommentRequest to and from JSON with Moshi, delegating the user, item list and
 * string fields to adapters obtained once from the Moshi instance at construction. Reading matches
 * each key by index against a fixed options table, keeps the last value for a repeated key, and
 * skips unknown keys with their values. Writing always emits all four keys in the same order,
 * handing nullable fields to their adapters as they are.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCommentRequest>() {

    /**
     * The key order here fixes the indexes that fromJson switches on, so reordering these names
     * remaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "catalogItems",
        "text", "orderId")

    private val nullableUserAdapter: JsonAdapter<ReviewsResponse.User?> =
        moshi.adapter(ReviewsResponse.User::class.java, emptySet(), "user")

    private val listOfOrderCommentItemAdapter: JsonAdapter<List<OrderCommentRequest.OrderCommentItem>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        OrderCommentRequest.OrderCommentItem::class.java), emptySet(), "catalogItems")

    /**
     * Shared by text and orderId, which are both read and written through this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(OrderCommentRequest)"

    override fun fromJson(reader: JsonReader): OrderCommentRequest = reader.run {
        beginObject()
        var user: ReviewsResponse.User? = null
        var catalogItems: List<OrderCommentRequest.OrderCommentItem>? = null
        var text: String? = null
        var orderId: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(this)
                // An explicit JSON null for catalogItems fails here instead of being stored,
                // unlike the nullable fields.
                1 -> catalogItems = listOfOrderCommentItemAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("catalogItems", "catalogItems", this)
                2 -> text = nullableStringAdapter.fromJson(this)
                3 -> orderId = nullableStringAdapter.fromJson(this)
                -1 -> skipName().also { skipValue() }
            }
        }
        endObject()
        // A missing catalogItems key fails the read while the other three default to null, so
        // {"catalogItems":[]} yields a request with an empty list and null user, text and orderId.
        OrderCommentRequest(
            user = user,
            catalogItems = catalogItems ?: throw Util.missingProperty("catalogItems", "catalogItems",
                this),
            text = text,
            orderId = orderId
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderCommentRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
                "to write nullable values.")
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("catalogItems")
        listOfOrderCommentItemAdapter.toJson(writer, value_.catalogItems)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
