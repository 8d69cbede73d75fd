/*
 * Converts SearchCriteria to and from a JSON object with Moshi, mapping current_page and page_size
 * onto currentPage and pageSize. A single nullable Int adapter handles both values. fromJson
 * tracks the keys it sees in a bit mask, and toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCriteria>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "page_size")

    /**
     * Used for both currentPage and pageSize.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    @Volatile
    private var constructorRef: Constructor<SearchCriteria>? = null

    /**
     * 36 equals the built length: 21 for the prefix, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SearchCriteria")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchCriteria {
        return reader.run {
            var currentPage: Int? = null
            var pageSize: Int? = null
            // Each bit still set marks a property absent from the JSON, to be defaulted.
            var mask = -1
            beginObject()
            while (hasNext()) {
                // Index 0 is current_page (bit 1) and index 1 is page_size (bit 2); any other key
                // gives -1 and is skipped together with its value.
                when (selectName(options)) {
                    0 -> {
                        currentPage = nullableIntAdapter.fromJson(reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        pageSize = nullableIntAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xfffffffc means both bits are cleared. Because both declared defaults are null, the
            // two branches build equal objects; for example, {"page_size": 20} gives mask
            // 0xfffffffe and currentPage null either way.
            if (mask == 0xfffffffc.toInt()) {
                return@run SearchCriteria(
                    currentPage = currentPage,
                    pageSize = pageSize
                )
            } else {
                val constructorRef = this@SearchCriteriaJsonAdapter.constructorRef
                    ?: SearchCriteria::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@SearchCriteriaJsonAdapter.constructorRef = it }
                // The trailing null fills the marker parameter, and mask tells the constructor
                // which arguments to replace with defaults.
                return@run constructorRef.newInstance(currentPage, pageSize, mask, null)
            }
        }
    }

    /**
     * A null value throws, so callers that may hold null must use nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value: SearchCriteria?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("current_page")
            nullableIntAdapter.toJson(writer, value.currentPage)
            name("page_size")
            nullableIntAdapter.toJson(writer, value.pageSize)
            endObject()
        }
    }
}
