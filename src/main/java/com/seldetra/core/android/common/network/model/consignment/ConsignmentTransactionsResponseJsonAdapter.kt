/*
 * Converts the transactions response between JSON and ConsignmentTransactionsResponse, where items
 * is required and search_criteria and total_count are optional. Writing emits all three keys and
 * writes null for absent optional values. Reading records in an int bit mask which optional keys
 * appeared. Unless both appeared, it builds the object through a reflectively found constructor
 * that fills in the Kotlin defaults, and it caches that constructor after the first lookup.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConsignmentTransactionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsignmentTransactionsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("items", "search_criteria", "total_count"))
    private val listOfCTItemAdapter: JsonAdapter<List<CTItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CTItem::class.java), emptySet(), "items")
    private val nullableCTSearchCriteriaAdapter: JsonAdapter<CTSearchCriteria?> =
        moshi.adapter(CTSearchCriteria::class.java, emptySet(), "searchCriteria")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile private var constructorRef: Constructor<ConsignmentTransactionsResponse>? = null

    override fun toJson(writer: JsonWriter, value: ConsignmentTransactionsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listOfCTItemAdapter.toJson(writer, value.items)
        writer.name("search_criteria")
        nullableCTSearchCriteriaAdapter.toJson(writer, value.searchCriteria)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConsignmentTransactionsResponse {
        var items: List<CTItem>? = null
        var searchCriteria: CTSearchCriteria? = null
        var totalCount: Int? = null
        // Starts with every bit set, and a set bit means use the default. Bit 1 (value 2) stands
        // for searchCriteria and bit 2 (value 4) for totalCount.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfCTItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                // A present key clears its bit even when its value is JSON null, so an explicit
                // null is kept instead of the default.
                1 -> { searchCriteria = nullableCTSearchCriteriaAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { totalCount = nullableIntAdapter.fromJson(reader); mask = mask and 4.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor is enough.
        if (mask == -7) {
            // Clearing bits 2 and 4 from -1 gives -7. If only total_count is present, the mask is
            // -5, so the synthetic path runs with bit 1 set and searchCriteria takes its default.
            return ConsignmentTransactionsResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                searchCriteria = searchCriteria,
                totalCount = totalCount
            )
        }
        // Otherwise use the synthetic constructor that applies defaults for the bits left set in the mask.
        val localConstructor: Constructor<ConsignmentTransactionsResponse> =
            if (this.constructorRef == null) {
                ConsignmentTransactionsResponse::class.java.getDeclaredConstructor(
                    List::class.java, CTSearchCriteria::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            } else this.constructorRef!!
        // The mask fills the int parameter and the trailing null fills the marker parameter. A
        // missing items key still throws before the call.
        return localConstructor.newInstance(
            items ?: throw Util.missingProperty("items", "items", reader),
            searchCriteria, totalCount, mask, null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentTransactionsResponse)"
}
