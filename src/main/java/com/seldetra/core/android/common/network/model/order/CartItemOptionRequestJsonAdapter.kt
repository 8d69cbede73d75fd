/*
 * Converts CartItemOptionRequest to and from a JSON object with a single extension_attributes key.
 * A nested adapter, obtained from Moshi once when this adapter is constructed, reads and writes
 * that key's value. The JSON shape of the attributes is therefore decided entirely by that nested
 * adapter.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [CartItemOptionRequest].
 */
public class CartItemOptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemOptionRequest>() {
    /**
     * The selectName match table; index 0 here must stay in step with the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extension_attributes")
    private val nullableCartItemExtensionAttributesRequestAdapter:
            JsonAdapter<CartItemExtensionAttributesRequest?> =
        moshi.adapter(CartItemExtensionAttributesRequest::class.java, emptySet(), "extensionAttributes")

    override fun toJson(writer: JsonWriter, value_: CartItemOptionRequest?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extension_attributes")
        nullableCartItemExtensionAttributesRequestAdapter.toJson(writer, value_.extensionAttributes)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CartItemOptionRequest {
        var extensionAttributes: CartItemExtensionAttributesRequest? = null
        reader.beginObject()
        // A missing key leaves extensionAttributes null, and a repeated key keeps the last value
        // read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> extensionAttributes = nullableCartItemExtensionAttributesRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemOptionRequest(
            extensionAttributes = extensionAttributes
        )
    }

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CartItemOptionRequest").append(')')
    }
}
