/*
 * Converts SPQuery to and from JSON with Moshi, reading the two keys through shared nullable Int
 * and String adapters. fromJson records in a bitmask which keys appeared. When both appeared it
 * calls the normal constructor; otherwise it calls Kotlin's synthetic defaults constructor, found
 * once by reflection and cached, so missing keys take their declared defaults. toJson writes both
 * keys in a fixed order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor
import util.MiscUtils

class SPQueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SPQuery>() {
    /**
     * The position in this list is what selectName returns and fixes the mask bit: index 0 maps to
     * bit value 1 and index 1 to bit value 2.
     */
    private val options = JsonReader.Options.of("popularity", "searchQuery")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "popularity")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "searchQuery")

    /**
     * Looked up on the first object with a missing key and reused afterwards; volatile so a
     * constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<SPQuery>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SPQuery {
        val result: SPQuery

        var popularity: Int? = null
        var searchQuery: String? = null
        // Starts with every bit set; each key read clears its bit, so a bit still set means that
        // key was absent. A JSON null still clears the bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    popularity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    searchQuery = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is all ones except the two low bits, meaning both keys were seen. For
        // example, if only popularity was read, mask is 0xFFFFFFFE and the reflective path runs.
        if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters are present
            result =
                SPQuery(
                    popularity = popularity,
                    searchQuery = searchQuery,
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef ?: SPQuery::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { this.constructorRef = it }
            // The synthetic constructor applies the default for each parameter whose mask bit is
            // still set; the trailing null fills the marker parameter.
            result =
                localConstructorRef.newInstance(
                    popularity,
                    searchQuery,
                    mask,
                    null,
                )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SPQuery?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("popularity")
        nullableIntAdapter.toJson(writer, value_.popularity)

        writer.name("searchQuery")
        nullableStringAdapter.toJson(writer, value_.searchQuery)

        writer.endObject()
    }

    override fun toString(): String = MiscUtils.buildString(29, "GeneratedJsonAdapter(SPQuery)")
}
