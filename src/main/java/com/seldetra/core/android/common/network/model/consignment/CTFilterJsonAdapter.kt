/*
 * Converts CTFilter to and from a JSON object with the nullable string keys condition_type, field
 * and value. One shared string adapter serves all three keys. fromJson clears one mask bit for
 * each key it meets. When any key was missing, it calls the default-arguments constructor through
 * reflection and caches it in constructorRef for later calls. toJson emits the three keys in a
 * fixed order and rejects a null CTFilter.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CTFilterJsonAdapter(moshi: Moshi) : JsonAdapter<CTFilter>() {
    private val options = JsonReader.Options.of("condition_type", "field", "value")
    /**
     * Serves all three properties, which share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "conditionType")

    @Volatile
    private var constructorRef: Constructor<CTFilter>? = null

    override fun fromJson(reader: JsonReader): CTFilter {
        reader.beginObject()
        var conditionType: String? = null
        var field: String? = null
        var value: String? = null
        // Bits 0, 1 and 2 track condition_type, field and value. Each set bit marks a key absent
        // from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    conditionType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv()
                }
                1 -> {
                    field = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared. If only field and value arrive, the mask is -7
        // and conditionType gets its declared default, null.
        return if (mask0 == -8) CTFilter(conditionType, field, value)
        else {
            val ctor = this.constructorRef
                ?: CTFilter::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            ctor.newInstance(conditionType, field, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CTFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("condition_type")
        nullableStringAdapter.toJson(writer, value.conditionType)
        writer.name("field")
        nullableStringAdapter.toJson(writer, value.field)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CTFilter)"
}
