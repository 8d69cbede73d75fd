/*
 * Converts RCRaffleBoostItem to and from a JSON object with five string keys. fromJson gathers
 * each recognized key into a local and records in a bitmask which keys appeared. It then builds
 * the item with the plain constructor, or, when a key was missing, with the Kotlin defaults
 * constructor found by reflection and cached. toJson writes the five keys in a fixed order, and
 * one shared string adapter handles every field.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCRaffleBoostItemJsonAdapter(moshi: Moshi) : JsonAdapter<RCRaffleBoostItem>() {

    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for bg_color
     * through 4 for type, and -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("bg_color", "icon", "text_color", "title", "type")

    /**
     * Shared by all five fields; the trailing name is only used in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "bgColor")

    /**
     * Filled on the first partial object; volatile so other threads see the stored constructor,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RCRaffleBoostItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RCRaffleBoostItem"})"

    override fun fromJson(reader: JsonReader): RCRaffleBoostItem {
        var bgColor: String? = null
        var icon: String? = null
        var textColor: String? = null
        var title: String? = null
        var type: String? = null
        // Bit i stays set while key i has not been read; starting at -1 sets all 32 bits.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit marks bg_color as present even when its JSON value is null,
                    // so an explicit null and a missing key both end as null here; a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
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
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was seen. Example: if
        // only icon is absent, mask0 is 0xffffffe2, bit 1 is still set and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RCRaffleBoostItem(
                    bgColor,
                    icon,
                    textColor,
                    title,
                    type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
           @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RCRaffleBoostItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                this.constructorRef = it
            }
            // The synthetic constructor substitutes the declared default, null, for each parameter
            // whose bit in mask0 is still set; the marker argument is passed as null.
            return localConstructor.newInstance(
                    bgColor,
                    icon,
                    textColor,
                    title,
                    type,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCRaffleBoostItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null ones; the writer's serializeNulls setting decides
        // whether a null value keeps its name.
        writer.beginObject()
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bgColor)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
