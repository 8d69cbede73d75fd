/*
 * Turns CartItemRequest into a JSON object with five keys and back again, passing each value to
 * one of three nested adapters built once from Moshi. The two Int fields share one adapter, and
 * the two String fields share another. Reading fills local variables in whatever order the keys
 * arrive, then builds the data class once the object ends.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [CartItemRequest].
 */
public class CartItemRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemRequest>() {
    /**
     * This order fixes the selectName indices 0 to 4 used in fromJson, so reordering the names
     * without the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "sku", "quoteId",
        "qty", "product_option")
    /**
     * javaObjectType asks for the boxed Integer adapter, which lets itemId and qty hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "itemId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sku")
    private val nullableCartItemOptionRequestAdapter: JsonAdapter<CartItemOptionRequest?> =
        moshi.adapter(CartItemOptionRequest::class.java, emptySet(), "productOption")

    override fun toJson(writer: JsonWriter, value_: CartItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        nullableIntAdapter.toJson(writer, value_.itemId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("quoteId")
        nullableStringAdapter.toJson(writer, value_.quoteId)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("product_option")
        nullableCartItemOptionRequestAdapter.toJson(writer, value_.productOption)
        writer.endObject()
    }

    /**
     * Keys missing from the input stay null; for example, {"sku":"A1"} yields a request whose only
     * non-null field is sku.
     */
    override fun fromJson(reader: JsonReader): CartItemRequest {
        var itemId: Int? = null
        var sku: String? = null
        var quoteId: String? = null
        var qty: Int? = null
        var productOption: CartItemOptionRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itemId = nullableIntAdapter.fromJson(reader)
                1 -> sku = nullableStringAdapter.fromJson(reader)
                2 -> quoteId = nullableStringAdapter.fromJson(reader)
                3 -> qty = nullableIntAdapter.fromJson(reader)
                4 -> productOption = nullableCartItemOptionRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemRequest(
            itemId = itemId,
            sku = sku,
            quoteId = quoteId,
            qty = qty,
            productOption = productOption
        )
    }

    /**
     * 37 = 21 prefix characters + 15 for CartItemRequest + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CartItemRequest").append(')')
    }
}
