/*
 * Converts TicketListResponse to and from a JSON object with one optional key, items. The array
 * elements are read and written by the adapter Moshi supplies for TicketResponse lists. With a
 * single property, the mask only needs bit 0.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketListResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("items")

    /**
     * Builds the List<TicketResponse> type at runtime, since generics are erased, so Moshi can
     * find a collection adapter that hands each element to TicketResponse's adapter.
     */
    private val nullableListOfTicketResponseAdapter: JsonAdapter<List<TicketResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TicketResponse::class.java
            ),
            emptySet(),
            "items"
        )

    @Volatile
    private var constructorRef: Constructor<TicketListResponse>? = null

    override fun fromJson(reader: JsonReader): TicketListResponse {
        reader.beginObject()
        var items: List<TicketResponse>? = null
        // Stays -1 when items is missing and becomes 0xfffffffe once it is read, even when its
        // value is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfTicketResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present: call the primary constructor, else the one that applies defaults
        return if (mask == 0xfffffffe.toInt()) {
            TicketListResponse(items)
        } else {
            // With mask -1, the defaults constructor sees bit 0 set and gives items its declared
            // default; the higher bits match no parameter.
            val localConstructor: Constructor<TicketListResponse> = this.constructorRef ?: TicketListResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(items, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfTicketResponseAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketListResponse)"
    }
}
