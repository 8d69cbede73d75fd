/*
 * Converts RCSunbitMainManageButton to and from JSON objects keyed "title" and "is_enabled". A
 * two-bit mask records which keys were read. The direct constructor is used when both appear, and
 * a cached reflective default-argument constructor is used otherwise. Writing emits both keys in
 * fixed order through nullable adapters.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCSunbitMainManageButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCSunbitMainManageButton>() {
    /**
     * Index 0 maps to title and index 1 maps to isEnabled in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "is_enabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RCSunbitMainManageButton>? = null

    override fun toString(): String = MiscUtils.buildString(
        46,
        "GeneratedJsonAdapter(RCSunbitMainManageButton)"
    )

    override fun fromJson(reader: JsonReader): RCSunbitMainManageButton {
        var title: String? = null
        var isEnabled: Boolean? = null
        // Only bits 0 and 1 are used, so the all-present value is -1 with those two bits cleared,
        // 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 from selectName drops the unknown name and its value. A repeated known key
            // keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were present; otherwise the synthetic constructor fills in defaults for the missing ones.
        if (mask0 == 0xfffffffc.toInt()) {
            return RCSunbitMainManageButton(title, isEnabled)
        }

        // Example: {"title":"x"} clears only bit 0, giving 0xfffffffe. Bit 1 stays set, so
        // isEnabled takes its default, which is null here, and the result matches what the direct
        // call would give.
        return (this.constructorRef
            ?: kotlin.run {
                // The parameter list must mirror the constructor's properties followed by the mask
                // Int and the marker, or getDeclaredConstructor throws NoSuchMethodException.
                val constructor = RCSunbitMainManageButton::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }).newInstance(title, isEnabled, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RCSunbitMainManageButton?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("title")
        // Null fields are passed to the nullable adapters unchanged, and the writer's
        // serializeNulls setting decides whether their keys appear.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }
}
