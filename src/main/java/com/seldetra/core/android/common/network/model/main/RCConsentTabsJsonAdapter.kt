/*
 * Converts RCConsentTabs to and from JSON with Moshi, using one shared nullable String adapter for
 * both fields. fromJson records in a bitmask which keys appeared. It uses the primary constructor
 * when both did, and otherwise a defaults constructor that it finds by reflection and caches.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCConsentTabsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCConsentTabs>() {

    private val options = JsonReader.Options.of("categories", "services")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categories"
    )

    override fun toJson(writer: JsonWriter, value: RCConsentTabs?) {
        if (value == null) throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("categories")
        // Both keys are written in the same order on every call, categories first.
        nullableStringAdapter.toJson(writer, value.categories)

        writer.name("services")
        nullableStringAdapter.toJson(writer, value.services)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RCConsentTabs {
        var categories: String? = null
        var services: String? = null

        reader.beginObject()
        // The mask starts at -1, so every bit is set. Reading categories clears bit 0 and reading
        // services clears bit 1, which gives -4 (0xfffffffc) when both are present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categories = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    services = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.shl(1).inv()
                }
                -1 -> {
                    // Skips an unknown key together with its value, so the reader is positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields were read, so the primary constructor can be used directly
        if (mask == 0xfffffffc.toInt()) {
            return RCConsentTabs(
                categories,
                services,
            )
        } else {
            // When only categories is present the mask is -2, and the set bit 1 makes the defaults
            // constructor use the services default of null. The lookup runs once, though
            // concurrent first calls may each reflect before constructorRef is stored.
            val localConstructor = constructorRef ?: RCConsentTabs::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                categories,
                services,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<RCConsentTabs>? = null

    /**
     * 35 is the length of the label string.
     */
    override fun toString() = MiscUtils.buildString(35, "GeneratedJsonAdapter(RCConsentTabs)")
}
