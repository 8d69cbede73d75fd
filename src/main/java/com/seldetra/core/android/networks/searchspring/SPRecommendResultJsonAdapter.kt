/*
 * Converts SPRecommendResult to and from a JSON object with "id" and "mappings". It uses the
 * String adapter for the id and the SPRecommendMappings adapter for the nested object, which in
 * turn reads "core". Parsing skips unknown keys and records present keys in a mask. It then
 * chooses between the direct constructor and a reflectively found default-argument constructor
 * kept in constructorRef.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SPRecommendResultJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendResult>() {
    /**
     * selectName returns 0 for "id", 1 for "mappings" and -1 for any other name; these indices
     * match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mappings")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableSPRecommendMappingsAdapter: JsonAdapter<SPRecommendMappings?> =
        moshi.adapter<SPRecommendMappings?>(SPRecommendMappings::class.java, emptySet(), "mappings")

    @Volatile
    private var constructorRef: Constructor<SPRecommendResult>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SPRecommendResult").append(')')
    }

    override fun fromJson(reader: JsonReader): SPRecommendResult {
        reader.beginObject()

        var id: String? = null
        var mappings: SPRecommendMappings? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                // Bit 1 is cleared whatever the mappings adapter returns, so a key present with a
                // null result still counts as present.
                1 -> {
                    mappings = nullableSPRecommendMappingsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // {"id":"a"} leaves bit 1 set, giving 0xfffffffe, so mappings comes from its default
        // through the reflective constructor; with both keys the mask is 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            SPRecommendResult(
                id = id,
                mappings = mappings,
            )
        } else {
            val localConstructor: Constructor<SPRecommendResult> = this.constructorRef ?:
            SPRecommendResult::class.java.getDeclaredConstructor(String::class.java,
                SPRecommendMappings::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask passed here tells the synthetic constructor which parameters to replace
            // with their defaults.
            localConstructor.newInstance(
                id,
                mappings,
                mask0,
                null
            )
        }
    }

    /**
     * Both names are written every time, in the order id then mappings; a null value_ throws
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: SPRecommendResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("mappings")
        nullableSPRecommendMappingsAdapter.toJson(writer, value_.mappings)
        writer.endObject()
    }
}
