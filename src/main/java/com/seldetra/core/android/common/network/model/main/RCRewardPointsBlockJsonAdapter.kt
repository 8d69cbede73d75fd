/*
 * Reads and writes RCRewardPointsBlock as a JSON object with the keys title, width, text, icon,
 * type and url. fromJson matches each key by its index in options, decodes it with the String or
 * Double adapter, and clears that field's bit in a mask. It then builds the object through the
 * plain constructor or through the Kotlin defaults constructor, looked up once and cached. toJson
 * writes every key in the same fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCRewardPointsBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardPointsBlock>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "width", "text",
        "icon", "type", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "width")

    /**
     * The defaults constructor is found by reflection on first need; concurrent first calls may
     * each look it up, and any of them stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RCRewardPointsBlock>? = null

    /**
     * The capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RCRewardPointsBlock").append(')') }

    override fun fromJson(reader: JsonReader): RCRewardPointsBlock {
        var title: String? = null
        var width: Double? = null
        var text: String? = null
        var icon: String? = null
        var type: String? = null
        var url: String? = null
        // Starts with all bits set; bit n is cleared when the key at options index n is read, so a
        // set bit means "absent, use the default".
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, name and value, so extra server fields do
            // not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as present and
                    // passes null rather than the default.
                    mask = mask and (0x1).inv()
                }
                1 -> {
                    width = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (0x2).inv()
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }
                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8).inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10).inv()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were seen. If only
        // title and url arrive, the mask is 0xffffffde, which does not match, and the else branch
        // runs.
        if (mask == 0xffffffc0.toInt()) {
            return RCRewardPointsBlock(
                title = title,
                width = width,
                text = text,
                icon = icon,
                type = type,
                url = url
            )
        } else {
            // Kotlin's defaults constructor takes the six values, then the mask, then a marker;
            // each set mask bit makes it use that parameter's default instead of the passed value.
            val localConstructor: Constructor<RCRewardPointsBlock> = this.constructorRef ?:
            RCRewardPointsBlock::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // With the mask 0xffffffde from the title/url example, bits 1 to 4 are set, so width,
            // text, icon and type take their defaults of null.
            return localConstructor.newInstance(
                title,
                width,
                text,
                icon,
                type,
                url,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected here; nullable use must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RCRewardPointsBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether nulls reach the output is up
        // to the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("width")
        nullableDoubleAdapter.toJson(writer, value_.width)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
