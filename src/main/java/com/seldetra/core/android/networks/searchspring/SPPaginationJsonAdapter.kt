/*
 * Converts SPPagination to and from a JSON object with nine integer keys. fromJson walks the
 * object's keys and decodes every matched value through one shared nullable Int adapter. It
 * records in a bitmask which of the nine keys were seen. A complete object goes straight to the
 * public constructor; any gap routes through the defaults constructor, found by reflection once
 * and kept in constructorRef. toJson writes all nine keys in declaration order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<SPPagination>() {

    /**
     * Indices 0 to 8 follow this order and map to bit 1 shl index in fromJson. Adding a key
     * therefore needs a new branch, a new bit and a new expected full mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("begin", "currentPage", "defaultPerPage", "end", "nextPage", "perPage", "previousPage", "totalPages", "totalResults")

    /**
     * One adapter serves all nine fields because every property is Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "begin")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(SPPagination)") }

    @Volatile
    private var constructorRef: Constructor<SPPagination>? = null

    override fun fromJson(reader: JsonReader): SPPagination {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var begin: Int? = null
        var currentPage: Int? = null
        var defaultPerPage: Int? = null
        var end: Int? = null
        var nextPage: Int? = null
        var perPage: Int? = null
        var previousPage: Int? = null
        var totalPages: Int? = null
        var totalResults: Int? = null

        // Keys may arrive in any order. Each branch clears only its own bit, so the final mask
        // does not depend on key order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    begin = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    defaultPerPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    end = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    nextPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    previousPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    totalResults = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, since -1 and not 511 gives -512. If the JSON lacks
        // only totalResults, bit 8 stays set and the mask is -256, which fails this test.
        return if (mask == -512) {
            SPPagination(begin, currentPage, defaultPerPage, end, nextPage, perPage, previousPage, totalPages, totalResults)
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor = constructorRef ?: SPPagination::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Each set bit replaces the matching argument with its declared default, which is null
            // for every field here. A missing key and an explicit null therefore produce equal
            // objects.
            localConstructor.newInstance(begin, currentPage, defaultPerPage, end, nextPage, perPage, previousPage, totalPages, totalResults, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SPPagination?) {
        // Null values must be handled by a nullSafe wrapper around this adapter; a null passed
        // directly stops here with an exception.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin")
        nullableIntAdapter.toJson(writer, value.begin)
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, value.currentPage)
        writer.name("defaultPerPage")
        nullableIntAdapter.toJson(writer, value.defaultPerPage)
        writer.name("end")
        nullableIntAdapter.toJson(writer, value.end)
        writer.name("nextPage")
        nullableIntAdapter.toJson(writer, value.nextPage)
        writer.name("perPage")
        nullableIntAdapter.toJson(writer, value.perPage)
        writer.name("previousPage")
        nullableIntAdapter.toJson(writer, value.previousPage)
        writer.name("totalPages")
        nullableIntAdapter.toJson(writer, value.totalPages)
        writer.name("totalResults")
        nullableIntAdapter.toJson(writer, value.totalResults)
        writer.endObject()
    }
}
