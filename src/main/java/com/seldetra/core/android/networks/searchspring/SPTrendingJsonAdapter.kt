/*
 * Reads and writes SPTrending as a JSON object with one recognised key, queries, and skips any
 * other keys. The list itself is handed to a Moshi adapter for List<SPQuery> that also accepts a
 * JSON null. A one-bit mask records whether queries appeared: if it did, the plain constructor
 * runs; otherwise a cached reflective constructor that takes the mask lets the class apply its
 * default.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPTrendingJsonAdapter(moshi: Moshi) : JsonAdapter<SPTrending>() {
    private val options: JsonReader.Options = JsonReader.Options.of("queries")
    /**
     * Built from a parameterized List<SPQuery> type, so each element is converted by whatever
     * adapter Moshi resolves for SPQuery.
     */
    private val nullableListOfSPQueryAdapter: JsonAdapter<List<SPQuery>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SPQuery::class.java), emptySet(),
            "queries")
    @Volatile
    private var constructorRef: Constructor<SPTrending>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SPTrending)"

    override fun fromJson(reader: JsonReader): SPTrending {
        var queries: List<SPQuery>? = null
        // Set bits mark fields that were absent and must take their default values
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    queries = nullableListOfSPQueryAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so queries was present, even if its value was null, and no
        // default is needed.
        if (mask == -2) {
            return SPTrending(queries)
        }
        var localConstructor: Constructor<SPTrending>? = constructorRef
        if (localConstructor == null) {
            // Looked up only on the first absent-key read and then reused from constructorRef; its
            // parameters are the list, the Int mask and the marker class.
            localConstructor = SPTrending::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // With queries absent the mask stays -1, so the constructor substitutes the declared
        // default for that parameter.
        return localConstructor.newInstance(queries, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SPTrending?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queries")
        nullableListOfSPQueryAdapter.toJson(writer, value_.queries)
        writer.endObject()
    }
}
