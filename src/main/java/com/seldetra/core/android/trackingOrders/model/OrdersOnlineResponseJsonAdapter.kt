/*
 * Converts the JSON envelope of an online-orders search into OrdersOnlineResponse and back through
 * Moshi. fromJson passes items, search_criteria and total_count to their own adapters and tracks
 * in a bit mask which keys appeared. It uses the primary constructor when all three were present,
 * or the reflected synthetic constructor, cached in constructorRef, when any was missing. toJson
 * writes all three keys of a non-null value.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersOnlineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersOnlineResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "search_criteria", "total_count")

    private val nullableListOfOrdersOnlineItemAdapter: JsonAdapter<List<OrdersOnlineItem>?> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, OrdersOnlineItem::class.java), emptySet(), "items")

    private val nullableSearchCriteriaAdapter: JsonAdapter<SearchCriteria?> = moshi.adapter(SearchCriteria::class.java,
        emptySet(), "searchCriteria")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<OrdersOnlineResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrdersOnlineResponse)"

    override fun fromJson(reader: JsonReader): OrdersOnlineResponse {
        // Bits 0, 1 and 2 stand for items, search_criteria and total_count; -2, -3 and -5 are
        // those bits inverted, so each read clears exactly one bit.
        var localMask = -1
        reader.beginObject()
        var items: List<OrdersOnlineItem>? = null
        var searchCriteria: SearchCriteria? = null
        var totalCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfOrdersOnlineItemAdapter.fromJson(reader)
                    localMask = localMask and -2
                }
                1 -> {
                    searchCriteria = nullableSearchCriteriaAdapter.fromJson(reader)
                    localMask = localMask and -3
                }
                2 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present.
        return if (localMask == -8) {
            OrdersOnlineResponse(
                items = items,
                searchCriteria = searchCriteria,
                totalCount = totalCount
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask.
            val localConstructor: Constructor<OrdersOnlineResponse> = this.constructorRef ?:
                    OrdersOnlineResponse::class.java.getDeclaredConstructor(MutableList::class.java, SearchCriteria::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: {"total_count": 3} leaves bits 0 and 1 set, giving mask -5, so items
            // becomes emptyList() and searchCriteria null by their defaults. By contrast, "items":
            // null clears bit 0, so items stays null.
            localConstructor.newInstance(items, searchCriteria, totalCount, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrdersOnlineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options; null properties are still passed to their
        // adapters, so the writer's null handling decides whether they appear.
        writer.beginObject()
        writer.name("items")
        nullableListOfOrdersOnlineItemAdapter.toJson(writer, value_.items)
        writer.name("search_criteria")
        nullableSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
