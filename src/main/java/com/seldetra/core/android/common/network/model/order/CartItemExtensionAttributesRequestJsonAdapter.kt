/*
 * Converts CartItemExtensionAttributesRequest to and from a JSON object holding one
 * configurable_item_options array. The list adapter is built once in the constructor from a
 * parameterized List type. Moshi therefore resolves an element adapter for
 * CartItemConfigurableItemOptionRequest, and each array entry passes through it in both
 * directions.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.MiscUtils

class CartItemExtensionAttributesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemExtensionAttributesRequest>() {

    private val options: Options = Options.of("configurable_item_options")

    /**
     * Types.newParameterizedType keeps the element type, which a bare List class would lose to
     * erasure.
     */
    private val nullableListOfCartItemConfigurableItemOptionRequestAdapter: JsonAdapter<List<CartItemConfigurableItemOptionRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CartItemConfigurableItemOptionRequest::class.java), emptySet(),
            "configurableItemOptions")

    override fun toString(): String = MiscUtils.buildString(56, "GeneratedJsonAdapter(CartItemExtensionAttributesRequest)")

    override fun fromJson(reader: JsonReader): CartItemExtensionAttributesRequest {
        // Null when the key is missing or holds JSON null; an empty JSON array yields an empty
        // list, not null.
        var configurableItemOptions: List<CartItemConfigurableItemOptionRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> configurableItemOptions = nullableListOfCartItemConfigurableItemOptionRequestAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CartItemExtensionAttributesRequest(configurableItemOptions)
    }

    override fun toJson(writer: JsonWriter, value_: CartItemExtensionAttributesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // The key is always written; a null list is kept or dropped according to the writer's
            // serializeNulls setting.
            writer.name("configurable_item_options")
            nullableListOfCartItemConfigurableItemOptionRequestAdapter.toJson(writer, value_.configurableItemOptions)
            writer.endObject()
        }
    }
}
