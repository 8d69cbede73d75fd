/*
 * Reads and writes SPDidYouMean as a JSON object with a single query key. fromJson skips every
 * other key and records in mask0 whether query appeared. If it did, the plain constructor is used.
 * Otherwise the default-argument constructor is looked up once, cached in constructorRef and given
 * mask -1, so query takes its default.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPDidYouMeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPDidYouMean>() {

    private val options = JsonReader.Options.of("query")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    @Volatile
    private var constructorRef: Constructor<SPDidYouMean>? = null

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("SPDidYouMean").append(')') }

    override fun toJson(writer: JsonWriter, value_: SPDidYouMean?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SPDidYouMean {
        // -2 means the query was read; otherwise the default is used
        var mask0 = -1
        reader.beginObject()
        var query: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    // Assigning -2 gives the same result as clearing bit 1 from -1; a repeated
                    // query key keeps only the last value.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return SPDidYouMean(
                query
            )
        } else {
            // Reached only for an object without query, such as {}, where mask0 stays -1 and the
            // set bit requests the default.
            val localConstructor = this.constructorRef
                ?: SPDidYouMean::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                query,
                mask0,
                null
            )
        }
    }
}
