/*
 * Converts SPOption to and from a JSON object with the keys active, direction, field and label.
 * fromJson matches each key against a fixed name table and decodes its value with a shared
 * nullable Int or String adapter. It records in a bitmask which keys were seen. If all four were
 * present it calls the constructor directly; otherwise it uses the defaults constructor, found by
 * reflection once and then cached. toJson writes all four keys in one fixed order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SPOption>() {

    /**
     * The order here sets the index selectName returns, so it must match the branches below:
     * active 0, direction 1, field 2, label 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "direction", "field", "label")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(SPOption)") }

    /**
     * Filled on first use; if two threads get here first at the same time, each may do the lookup,
     * and the value stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SPOption>? = null

    override fun fromJson(reader: JsonReader): SPOption {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var active: Int? = null
        var direction: String? = null
        var field: String? = null
        var label: String? = null

        while (reader.hasNext()) {
            // An explicit JSON null still clears the key's bit and stores null. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. For example, JSON holding only active and label
        // leaves the mask at -10, with bits 1 and 2 still set, so direction and field take their
        // defaults.
        return if (mask == -16) {
            SPOption(active, direction, field, label)
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor = constructorRef ?: SPOption::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with their defaults.
            localConstructor.newInstance(active, direction, field, label, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SPOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableIntAdapter.toJson(writer, value.active)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value.direction)
        writer.name("field")
        nullableStringAdapter.toJson(writer, value.field)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
