/*
 * Reads and writes CartUpdateRequest as a JSON object holding only cartItem. The contents of
 * cartItem go through the CartItemRequest adapter obtained from Moshi, so that adapter handles the
 * whole shape of the item, including its options.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [CartUpdateRequest].
 */
public class CartUpdateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cartItem")
    private val nullableCartItemRequestAdapter: JsonAdapter<CartItemRequest?> =
        moshi.adapter(CartItemRequest::class.java, emptySet(), "cartItem")

    override fun toJson(writer: JsonWriter, value_: CartUpdateRequest?) {
        // Null is refused here, so callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartItem")
        nullableCartItemRequestAdapter.toJson(writer, value_.cartItem)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CartUpdateRequest {
        var cartItem: CartItemRequest? = null
        reader.beginObject()
        // Any key other than cartItem is skipped along with its value, so extra input fields are
        // ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartItem = nullableCartItemRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartUpdateRequest(
            cartItem = cartItem
        )
    }

    /**
     * 39 characters: a 21-character prefix, 17 for CartUpdateRequest and 1 parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CartUpdateRequest").append(')')
    }
}
