/*
 * Converts BlueFootPxDTO to and from a JSON object with keys "x" and "y", using Moshi's adapter
 * for the boxed Int type so that a JSON null becomes a null property. fromJson clears one mask bit
 * per key it finds. A complete object goes through the normal constructor, while a partial one
 * goes through the reflective default-argument constructor, which is cached in constructorRef
 * after the first lookup. toJson always writes both keys, x first.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class BlueFootPxDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BlueFootPxDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "x")

    @Volatile
    private var constructorRef: Constructor<BlueFootPxDTO>? = null

    override fun toString(): String {
        // The capacity 35 is the exact length of "GeneratedJsonAdapter(BlueFootPxDTO)".
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("BlueFootPxDTO").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BlueFootPxDTO {
        var x: Int? = null
        var y: Int? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    y = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"y": 5} clears only bit 1, leaving mask0 at -3, so the synthetic constructor
        // builds the object with x at its default null.
        if (mask0 == 0xfffffffc.toInt()) {
            return BlueFootPxDTO(
                x = x,
                y = y,
            )
        } else {
            // The lookup matches the synthetic constructor that takes both boxed Int values, the
            // int mask and a DefaultConstructorMarker. null is passed for the marker.
            val localConstructor = constructorRef ?: BlueFootPxDTO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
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

    override fun toJson(writer: JsonWriter, value: BlueFootPxDTO?) {
        // A null value throws NullPointerException before anything is written, so callers that may
        // hold null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        nullableIntAdapter.toJson(writer, value.x)
        writer.name("y")
        nullableIntAdapter.toJson(writer, value.y)
        writer.endObject()
    }
}
