/*
 * Converts BlueFootPctDTO to and from a JSON object with keys "x" and "y", reading and writing
 * each value through Moshi's nullable String adapter. fromJson records in a bit mask which keys
 * appeared. When both keys are present it calls the constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor by reflection, so absent properties take their declared
 * defaults. That constructor is looked up once and kept in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class BlueFootPctDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlueFootPctDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "x")

    @Volatile
    private var constructorRef: Constructor<BlueFootPctDTO>? = null

    override fun toString(): String {
        // The capacity 36 is the exact length of "GeneratedJsonAdapter(BlueFootPctDTO)": 21 + 14 +
        // 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("BlueFootPctDTO").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BlueFootPctDTO {
        var x: String? = null
        var y: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; an unknown
            // key has both its name and its value skipped.
            when (reader.selectName(options)) {
                0 -> {
                    x = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    y = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when bits 0 and 1 are both cleared. For example, JSON with only "x"
        // leaves mask0 at 0xfffffffe (-2), so the reflective path runs and the still-set bit 1
        // gives y its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return BlueFootPctDTO(
                x = x,
                y = y,
            )
        } else {
            // The @Volatile field lets a constructor cached by one thread be seen by others, so
            // later calls skip the reflective lookup.
            val localConstructor = constructorRef ?: BlueFootPctDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                x,
                y,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BlueFootPctDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        nullableStringAdapter.toJson(writer, value.x)
        writer.name("y")
        nullableStringAdapter.toJson(writer, value.y)
        writer.endObject()
    }
}
