/*
 * Reads and writes RCProductLabels as a JSON object through Moshi. fromJson walks the object once,
 * sends each recognised key to the string or integer adapter and clears one bit per key in mask0.
 * After endObject the mask picks the direct constructor when all six keys were present, or else
 * the reflective defaults constructor, looked up once and kept in constructorRef. toJson writes
 * the six keys in declaration order and rejects a null value.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCProductLabelsJsonAdapter(moshi: Moshi) : JsonAdapter<RCProductLabels>() {
    /**
     * Indices 0 to 5 from selectName follow this list and must keep matching the when branches and
     * the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bg_color", "sort_order", "text_color", "title", "type",
            "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "bgColor")

    /**
     * The boxed Int type lets a JSON null for sort_order become a Kotlin null instead of failing
     * as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "sortOrder")

    @Volatile
    private var constructorRef: Constructor<RCProductLabels>? = null

    /**
     * Capacity 37 is exactly the length of GeneratedJsonAdapter(RCProductLabels).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RCProductLabels").append(')')
    }

    override fun fromJson(reader: JsonReader): RCProductLabels {
        var bgColor: String? = null
        var sortOrder: Int? = null
        var textColor: String? = null
        var title: String? = null
        var type: String? = null
        var icon: String? = null
        // The low six bits stand for the six properties; a payload holding only title and
        // sort_order clears bits 3 and 1, which leaves mask0 at 0xFFFFFFF5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // A fractional value such as 1.5 makes the integer adapter throw instead of
                    // falling back to the default.
                    sortOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Keys outside options are dropped along with their values, whatever their
                    // nesting.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 means bits 0 to 5 are all clear. The example value 0xFFFFFFF5 fails this
        // test, so bgColor, textColor, type and icon receive their default null through the
        // constructor below.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return RCProductLabels(
                bgColor = bgColor,
                sortOrder = sortOrder,
                textColor = textColor,
                title = title,
                type = type,
                icon = icon,
            )
        } else {
            // Not every field was present: go through the synthetic defaults constructor with the mask
            val localConstructor: Constructor<RCProductLabels> = this.constructorRef ?:
                    RCProductLabels::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
               // Stored so later objects with missing keys skip the reflective lookup.
               this.constructorRef = it
            }
            // Arguments mirror the lookup order: six values with sortOrder boxed, the mask as a
            // primitive int, and null for the marker parameter.
            return localConstructor.newInstance(
               bgColor,
               sortOrder,
               textColor,
               title,
               type,
               icon,
                mask0,
               null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCProductLabels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are emitted even for null properties; the writer's serializeNulls setting
        // decides whether those null pairs reach the output.
        writer.beginObject()
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value.bgColor)
        writer.name("sort_order")
        nullableIntAdapter.toJson(writer, value.sortOrder)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
