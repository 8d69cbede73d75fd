/*
 * Converts RCSunbitMainInfoButton to and from JSON objects keyed "title", "is_enabled" and
 * "link_url", reading and writing values through nullable String and Boolean adapters that Moshi
 * supplies once per adapter instance. While reading, a bit mask records which keys appeared. When
 * all three appear, the primary constructor is called directly. Otherwise a constructor that takes
 * the mask is found by reflection, cached in constructorRef, and left to apply the class's
 * defaults for the missing ones. Writing names all three keys in one fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCSunbitMainInfoButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCSunbitMainInfoButton>() {
    /**
     * selectName returns 0, 1 or 2 in the order these names are listed, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "is_enabled", "link_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    /**
     * This is filled on the first read that lacks a key. Concurrent first reads may each do the
     * reflective lookup and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RCSunbitMainInfoButton>? = null

    override fun toString(): String = MiscUtils.buildString(
        44,
        "GeneratedJsonAdapter(RCSunbitMainInfoButton)"
    )

    override fun fromJson(reader: JsonReader): RCSunbitMainInfoButton {
        var title: String? = null
        var isEnabled: Boolean? = null
        var linkUrl: String? = null
        // -1 has every bit set. Each key found clears its own bit, so any bit still set marks a
        // property that will take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unrecognised name, and its value is skipped. A key that appears twice
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor rather than the default.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
            }
        }
        reader.endObject()
        // All three properties were present; otherwise the synthetic constructor fills in defaults for the missing ones.
        if (mask0 == 0xfffffff8.toInt()) {
            return RCSunbitMainInfoButton(title, isEnabled, linkUrl)
        }

        // Example: with only "title" and "link_url" present, the mask is -1 and ~1 and ~4 =
        // 0xfffffffa. Bit 1 stays set, so isEnabled takes its default.
        return (this.constructorRef
            ?: kotlin.run {
                val constructor = RCSunbitMainInfoButton::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }).newInstance(title, isEnabled, linkUrl, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RCSunbitMainInfoButton?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("title")
        // A null property still passes through the nullable adapter, and whether its key reaches
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.endObject()
    }
}
