/*
 * Maps OrderReviewRequest.OrderReviewItem to and from a JSON object of seven optional string
 * fields. A single nullable string adapter handles every field. fromJson fills locals by key index
 * and builds the item after the object closes, so an absent key leaves null and a repeated key
 * keeps its last value. toJson writes all seven keys in the order of the options table.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderReviewRequest_OrderReviewItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderReviewRequest.OrderReviewItem>() {

    /**
     * Indices 0 to 6 here line up with the when branches in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "title",
        "url", "sku", "brand", "price", "itemImageUrl")

    /**
     * The same adapter reads and writes all seven properties, price included, so price is held as
     * text rather than as a number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lineItemId")

    override fun toJson(writer: JsonWriter, value: OrderReviewRequest.OrderReviewItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineItemId")
        nullableStringAdapter.toJson(writer, value.lineItemId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("itemImageUrl")
        nullableStringAdapter.toJson(writer, value.itemImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 56 is 21 prefix characters, 34 for the nested type name and 1 for the
        // parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("OrderReviewRequest.OrderReviewItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OrderReviewRequest.OrderReviewItem {
        var lineItemId: String? = null
        var title: String? = null
        var url: String? = null
        var sku: String? = null
        var brand: String? = null
        var price: String? = null
        var itemImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lineItemId = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> sku = nullableStringAdapter.fromJson(reader)
                4 -> brand = nullableStringAdapter.fromJson(reader)
                5 -> price = nullableStringAdapter.fromJson(reader)
                6 -> itemImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next key
                    // whenever a field is unknown.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any combination of missing fields is accepted, since every constructor argument may be
        // null.
        return OrderReviewRequest.OrderReviewItem(lineItemId, title, url, sku, brand, price,
            itemImageUrl)
    }
}
