/*
 * Reads and writes RelatedSalesRules JSON through Moshi. fromJson walks the object's keys, matches
 * each against options by index and hands the value to a nested adapter from the shared Moshi
 * instance, so each discount entry decodes through whatever adapter that Moshi instance supplies
 * for Discount. toJson writes all three keys back in a fixed order.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RelatedSalesRulesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedSalesRules>() {

    /**
     * The index order here (type 0, message 1, discounts 2) must match the branches in fromJson;
     * reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "message", "discounts")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The parameterized type asks Moshi for a List<Discount> adapter, which delegates each element
     * to the Discount adapter that Moshi resolves.
     */
    private val nullableListOfDiscountAdapter: JsonAdapter<List<RelatedSalesRules.Discount>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RelatedSalesRules.Discount::class.java), emptySet(), "discounts")

    override fun toString(): String = buildString(capacity = 39) {
        append("GeneratedJsonAdapter(").append("RelatedSalesRules").append(')')
    }

    override fun fromJson(reader: JsonReader): RelatedSalesRules {
        reader.beginObject()

        // All three start as null and stay null when their key is missing, so an empty object {}
        // yields RelatedSalesRules(null, null, null); a repeated key keeps its last value.
        var type: String? = null
        var message: String? = null
        var discounts: List<RelatedSalesRules.Discount>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = nullableStringAdapter.fromJson(reader)

                1 -> message = nullableStringAdapter.fromJson(reader)

                2 -> discounts = nullableListOfDiscountAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return RelatedSalesRules(
            type = type,
            message = message,
            discounts = discounts
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RelatedSalesRules?
    ) {
        // A null root throws here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Null fields still go through writer.name and the nullable adapters; whether such a key
        // is written as null or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("discounts")
        nullableListOfDiscountAdapter.toJson(writer, value_.discounts)
        writer.endObject()
    }

}
