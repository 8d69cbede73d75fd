/*
 * Converts CartItemConfigurableItemOptionRequest to and from a flat JSON object with option_id and
 * option_value, both handled by one shared nullable string adapter. fromJson fills locals while
 * scanning keys and builds the object once the object ends. toJson writes both names in a fixed
 * order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class CartItemConfigurableItemOptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemConfigurableItemOptionRequest>() {

    private val options: Options = Options.of("option_id", "option_value")

    /**
     * Used for both fields despite the optionId label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "optionId")

    override fun toString(): String = MiscUtils.buildString(59, "GeneratedJsonAdapter(CartItemConfigurableItemOptionRequest)")

    override fun fromJson(reader: JsonReader): CartItemConfigurableItemOptionRequest {
        // Either value stays null if its key is missing or set to JSON null; unknown keys are
        // skipped, and a repeated key keeps its last value.
        var optionId: String? = null
        var optionValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    optionId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    optionValue = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CartItemConfigurableItemOptionRequest(optionId, optionValue)
    }

    override fun toJson(writer: JsonWriter, value_: CartItemConfigurableItemOptionRequest?) {
        // A null object is refused outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("option_id")
            nullableStringAdapter.toJson(writer, value_.optionId)
            writer.name("option_value")
            nullableStringAdapter.toJson(writer, value_.optionValue)
            writer.endObject()
        }
    }
}
