/*
 * Reads and writes SPTrendingResponse as a JSON object whose one recognised key, trending, holds a
 * nested object. That object is converted by the adapter Moshi resolves for SPTrending, and
 * unrecognised keys are skipped along with their values. fromJson clears bit 0 of a mask when
 * trending appears. It then builds the result with the plain constructor, or, when the key is
 * absent, with a reflective defaults constructor that is looked up once and cached. toJson always
 * writes the trending key and passes a null property on to the nested adapter.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPTrendingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SPTrendingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trending")
    /**
     * This nested adapter is nullable, so "trending": null in the input gives a null field instead
     * of an error.
     */
    private val nullableSPTrendingAdapter: JsonAdapter<SPTrending?> = moshi.adapter(SPTrending::class.java, emptySet(),
            "trending")
    @Volatile
    private var constructorRef: Constructor<SPTrendingResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SPTrendingResponse)"

    override fun fromJson(reader: JsonReader): SPTrendingResponse {
        var trending: SPTrending? = null
        // Set bits mark fields that were absent and must take their default values
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trending = nullableSPTrendingAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared: trending was present, possibly as null, so the plain
        // constructor is enough.
        if (mask == -2) {
            return SPTrendingResponse(trending)
        }
        var localConstructor: Constructor<SPTrendingResponse>? = constructorRef
        if (localConstructor == null) {
            localConstructor = SPTrendingResponse::class.java.getDeclaredConstructor(
                SPTrending::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // When the key is absent the mask stays -1, which tells the constructor to use the
        // declared default for trending.
        return localConstructor.newInstance(trending, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SPTrendingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trending")
        nullableSPTrendingAdapter.toJson(writer, value_.trending)
        writer.endObject()
    }
}
