/*
 * Converts SPValue to and from JSON with Moshi, passing each field to a nullable Boolean, Int or
 * String adapter built once in the constructor. Reading matches each name in the object against a
 * fixed option list, stores the value in a local and clears that field's bit in a mask. When every
 * field was present it calls the primary constructor directly. Otherwise it looks up, caches and
 * calls the defaults constructor, so absent fields take their declared defaults.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SPValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPValue>() {

    /**
     * Name order fixes the indexes selectName returns, so the when branches 0 to 6 and the mask
     * bits depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "count", "high",
        "label", "low", "type", "value")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "active")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    /**
     * One String adapter is reused for high, label, low, type and value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "high")

    /**
     * Caches the reflective defaults constructor after the first partial object, so later reads
     * skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SPValue>? = null

    /**
     * Capacity 29 is the exact length of the text built below: 20 + 1 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SPValue").append(')')
    }

    override fun fromJson(reader: JsonReader): SPValue {
        var active: Boolean? = null
        var count: Int? = null
        var high: String? = null
        var label: String? = null
        var low: String? = null
        var type: String? = null
        var value: String? = null
        // Each bit that stays set marks a property missing from the JSON; -128 means all seven were read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra JSON keys
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so the field counts as present with the
                    // value null.
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    high = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    low = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON without count leaves bit value 2 set, so mask is -126 and the reflective
        // path runs.
        if (mask == -128) {
            return SPValue(
                active = active,
                count = count,
                high = high,
                label = label,
                low = low,
                type = type,
                value = value
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic defaults constructor
            var localConstructor: Constructor<SPValue>? = this.constructorRef
            if (localConstructor == null) {
                // Parameters are the seven properties, an int mask of absent ones and a marker
                // type.
                localConstructor = SPValue::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // Set mask bits tell the constructor which arguments to replace with defaults; the
            // marker argument is passed as null.
            return localConstructor!!.newInstance(
                active, count, high, label, low, type, value, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SPValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options, each through its field's adapter.
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("high")
        nullableStringAdapter.toJson(writer, value.high)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("low")
        nullableStringAdapter.toJson(writer, value.low)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
