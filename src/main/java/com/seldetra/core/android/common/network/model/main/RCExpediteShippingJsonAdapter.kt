/*
 * Reads and writes RCExpediteShipping as a JSON object with a single "icon" key, using the same
 * presence-mask scheme as the larger adapters. fromJson records whether "icon" appeared. If it
 * did, the primary constructor is called; if not, a cached reflective lookup of Kotlin's defaults
 * constructor lets the class default apply. toJson always writes the "icon" key.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCExpediteShippingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCExpediteShipping>() {
    private val options: Options = Options.of("icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<RCExpediteShipping>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RCExpediteShipping)"
    }

    override fun fromJson(reader: JsonReader): RCExpediteShipping {
        reader.beginObject()
        var icon: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their full values are discarded, so added server fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    // Assigns the whole mask rather than clearing one bit. With only one property
                    // the result, 0xFFFFFFFE, equals -1 and 1.inv(). A JSON null still counts as
                    // present and gives icon null.
                    mask = 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // When "icon" is absent, mask stays -1, bit 0 remains set and the else branch runs.
        return if (mask == 0xFFFFFFFE.toInt()) {
            RCExpediteShipping(
                icon = icon
            )
        } else {
            // Use the synthetic defaults constructor so the missing property gets its default value.
            val localConstructor: Constructor<RCExpediteShipping> = constructorRef ?:
                RCExpediteShipping::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // With mask -1, bit 0 tells the defaults constructor to use icon's declared default
            // instead of the passed null; the final null fills the marker parameter.
            localConstructor.newInstance(
                icon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCExpediteShipping?) {
        // Only the root is checked; null icon values go on to the string adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is written even when icon is null; whether it survives depends on the writer's
        // serializeNulls setting.
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
