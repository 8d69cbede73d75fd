/*
 * Reads and writes RCAccountGuestContent as a JSON object with the keys html and image_url, using
 * one nullable String adapter for both. fromJson records in a bit mask which keys were present. If
 * both were present, it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor through reflection, so the missing properties take their declared defaults. That
 * constructor is looked up once and kept in a volatile field.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCAccountGuestContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCAccountGuestContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("html", "image_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "html")

    /**
     * Filled lazily, so concurrent first calls may each repeat the same lookup before one result
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RCAccountGuestContent>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RCAccountGuestContent").append(')') 
    }

    public override fun fromJson(reader: JsonReader): RCAccountGuestContent {
        var html: String? = null
        var imageUrl: String? = null
        // A set bit means the key was not seen: bit 0 for html and bit 1 for image_url, and -1
        // starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc, meaning both keys were read. If only html appeared,
        // mask0 stays 0xfffffffd and the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return RCAccountGuestContent(
                    html = html, 
                    imageUrl = imageUrl
            )
        } else {
            val localConstructor: Constructor<RCAccountGuestContent>? =
                this.constructorRef
            // The defaults constructor takes both values, the mask and a marker, and the mask
            // tells it which parameters use their defaults.
            return (localConstructor ?:
                    RCAccountGuestContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    html,
                    imageUrl,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: RCAccountGuestContent?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, `value`.html)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, `value`.imageUrl)
        writer.endObject()
    }
}
