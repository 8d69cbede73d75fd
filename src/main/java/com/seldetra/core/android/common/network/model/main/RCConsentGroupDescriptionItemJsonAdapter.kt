/*
 * Turns a JSON object into an RCConsentGroupDescriptionItem and back again. fromJson reads keys
 * one at a time and keeps a bit mask of which properties appeared. It then calls the primary
 * constructor, or, when some keys are missing, a reflected defaults constructor that is cached in
 * constructorRef. toJson always writes both names through the shared nullable string adapter.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentGroupDescriptionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCConsentGroupDescriptionItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "name")

    /**
     * Looked up once, on the first partial object, and reused after that. It is volatile so that
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RCConsentGroupDescriptionItem>? = null

    /**
     * Capacity 51 equals the length of the text: 21 for the prefix, 29 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RCConsentGroupDescriptionItem")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RCConsentGroupDescriptionItem {
        var `name`: String? = null
        var description: String? = null
        // All bits start set. Each key that is seen clears its bit, so a bit that is still set
        // marks a property that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `name` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so the primary constructor can be used
        if (mask0 == 0xfffffffc.toInt()) {
            return RCConsentGroupDescriptionItem(
                `name` = `name`,
                description = description
            )
        }
        val localConstructor: Constructor<RCConsentGroupDescriptionItem> = this.constructorRef ?:
        RCConsentGroupDescriptionItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: if only name is present, mask0 stays -2 with bit 1 set, so description gets its
        // declared default of null. The trailing null fills the marker argument.
        return localConstructor.newInstance(
            `name`,
            description,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCConsentGroupDescriptionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
