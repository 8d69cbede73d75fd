/*
 * Converts OrdersStoreResponse to and from JSON with Moshi, renaming items, search_criteria and
 * total_count to orders, searchCriteria and totalCount. Nested orders and criteria are delegated
 * to the adapters that Moshi supplies for those types. fromJson clears one mask bit per key it
 * sees, and any key still missing is handled by the Kotlin defaults constructor. toJson writes all
 * three keys in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersStoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersStoreResponse>() {
    /**
     * The position of each key gives its selectName index and its mask bit: items 1,
     * search_criteria 2, total_count 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "search_criteria",
        "total_count"
    )

    private val nullableListOfOrdersStoreItemAdapter: JsonAdapter<List<OrdersStoreItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrdersStoreItem::class.java),
            emptySet(),
            "orders"
        )

    private val nullableSearchCriteriaAdapter: JsonAdapter<SearchCriteria?> =
        moshi.adapter(
            SearchCriteria::class.java,
            emptySet(),
            "searchCriteria"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "totalCount"
        )

    /**
     * Cached after the first reflective lookup; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersStoreResponse>? = null

    /**
     * 41 is the exact result length: 21 prefix characters, 19 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("OrdersStoreResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OrdersStoreResponse {
        return reader.run {
            var orders: List<OrdersStoreItem>? = null
            var searchCriteria: SearchCriteria? = null
            var totalCount: Int? = null
            // Each bit still set marks a property absent from the JSON, to be defaulted.
            var mask = -1
            beginObject()
            while (hasNext()) {
                // Unknown keys return -1 and are skipped along with their values; if a key
                // repeats, the last value wins.
                when (selectName(options)) {
                    0 -> {
                        orders = nullableListOfOrdersStoreItemAdapter.fromJson(reader)
                        // Clearing the bit even for a JSON null means "items": null yields a null
                        // orders list, whereas an absent key yields the empty-list default.
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        searchCriteria = nullableSearchCriteriaAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        totalCount = nullableIntAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xfffffff8 means all three low bits are cleared, so every key was present. Example:
            // {"items": [], "total_count": 3} leaves mask 0xfffffffa; bit 2 is still set, so the
            // else branch gives searchCriteria its null default.
            if (mask == 0xfffffff8.toInt()) {
                return@run OrdersStoreResponse(
                    orders = orders,
                    searchCriteria = searchCriteria,
                    totalCount = totalCount
                )
            } else {
                // The argument types follow the three properties with the int mask and the marker
                // appended, matching the newInstance call below.
                val constructorRef = this@OrdersStoreResponseJsonAdapter.constructorRef
                    ?: OrdersStoreResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        SearchCriteria::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@OrdersStoreResponseJsonAdapter.constructorRef = it }
                return@run constructorRef.newInstance(
                    orders,
                    searchCriteria,
                    totalCount,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * Throws on a null value; wrapping the adapter with nullSafe() is the route for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: OrdersStoreResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("items")
            nullableListOfOrdersStoreItemAdapter.toJson(writer, value.orders)
            name("search_criteria")
            nullableSearchCriteriaAdapter.toJson(writer, value.searchCriteria)
            name("total_count")
            nullableIntAdapter.toJson(writer, value.totalCount)
            endObject()
        }
    }
}
