/*
 * Converts a Discount between JSON and the Kotlin object with Moshi. fromJson matches keys against
 * options by index, decodes discount as a boxed Double and qty_need as a boxed Int, and skips any
 * other key with its value; toJson writes both keys back in the same fixed order.
 */
package com.seldetra.core.android.common.network.model.product

import com.seldetra.core.android.common.network.model.product.RelatedSalesRules.Discount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RelatedSalesRules_DiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Discount>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("discount", "qty_need")

    /**
     * javaObjectType requests the boxed Double so that a JSON null decodes to null instead of
     * failing as a primitive adapter would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "qtyNeed")

    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter(").append("RelatedSalesRules.Discount").append(')')
    }

    override fun fromJson(reader: JsonReader): Discount {
        reader.beginObject()

        // Missing keys leave the values null, so {"qty_need": 3} yields Discount(discount = null,
        // qtyNeed = 3).
        var discount: Double? = null
        var qtyNeed: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> discount = nullableDoubleAdapter.fromJson(reader)

                // The Int adapter rejects a non-integer such as 2.5 with a JsonDataException
                // instead of truncating it.
                1 -> qtyNeed = nullableIntAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return Discount(
            discount = discount,
            qtyNeed = qtyNeed
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Discount?
    ) {
        // A null Discount throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("qty_need")
        nullableIntAdapter.toJson(writer, value_.qtyNeed)
        writer.endObject()
    }

}
