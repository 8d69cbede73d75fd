/*
 * Reads and writes SPRecommendMappings as a JSON object with a single "core" key, passing that
 * value to the SPRecommendCore adapter obtained from the Moshi instance. fromJson records in a
 * bitmask whether "core" appeared. It then picks the plain constructor, or, when the key was
 * absent, the Kotlin default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes the "core" name every time and delegates the value to the same
 * adapter.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SPRecommendMappingsJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendMappings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("core")

    private val nullableSPRecommendCoreAdapter: JsonAdapter<SPRecommendCore?> =
        moshi.adapter<SPRecommendCore?>(SPRecommendCore::class.java, emptySet(), "core")

    /**
     * Cached after the first reflective lookup and volatile so other threads see the stored
     * constructor, though two concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SPRecommendMappings>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SPRecommendMappings").append(')')
    }

    override fun fromJson(reader: JsonReader): SPRecommendMappings {
        reader.beginObject()

        var core: SPRecommendCore? = null
        // Bit 0 starts set and is cleared once "core" is read, whatever value the core adapter
        // returns.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    core = nullableSPRecommendCoreAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"core":{...}} turns -1 into -1 and 1.inv(), which is 0xfffffffe, so the normal
        // constructor runs; {} keeps -1 and falls to the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            SPRecommendMappings(
                core = core,
            )
        } else {
            val localConstructor: Constructor<SPRecommendMappings> = this.constructorRef ?:
            SPRecommendMappings::class.java.getDeclaredConstructor(SPRecommendCore::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // With bit 0 still set, the synthetic constructor uses the declared default for core;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                core,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPRecommendMappings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("core")
        nullableSPRecommendCoreAdapter.toJson(writer, value_.core)
        writer.endObject()
    }
}
