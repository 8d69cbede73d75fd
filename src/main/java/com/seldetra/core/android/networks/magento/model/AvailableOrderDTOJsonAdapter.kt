/*
 * Serialises AvailableOrderDTO to a JSON object and reads it back, using one nullable String
 * adapter for both fields. toJson always writes both keys, even when their values are null.
 * fromJson consumes the object once, skips names that are not among the two options and clears one
 * mask bit for each field found. The mask then decides between the plain constructor and the
 * cached reflective defaults constructor.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AvailableOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableOrderDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key"
        )
    @Volatile
    private var constructorRef: Constructor<AvailableOrderDTO>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: AvailableOrderDTO?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AvailableOrderDTO)"

    override fun fromJson(reader: JsonReader): AvailableOrderDTO {
        reader.beginObject()
        var key: String? = null
        var label: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    // Bit 0 tracks key and bit 1 tracks label; a cleared bit means the JSON
                    // supplied that field.
                    mask = mask and 1.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both keys were present; for example,
        // {"key":"price"} leaves the mask at -2 and falls through.
        if (mask == -4) {
            return AvailableOrderDTO(
                key = key,
                label = label
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            constructor = AvailableOrderDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // With a mask of -2, the still-set bit 1 makes the constructor use the default null for
        // label while keeping the parsed key.
        return constructor.newInstance(
            key, label, mask, null
        )
    }
}
