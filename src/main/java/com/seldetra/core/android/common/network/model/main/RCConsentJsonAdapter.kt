/*
 * Converts RCConsent to and from a JSON object with dialogs and services keys, handing each value
 * to the adapter Moshi resolves for its type. Reading clears one mask bit for each key found. If
 * both keys were found, the primary constructor is called; otherwise a reflected constructor that
 * also takes the mask fills absent properties with defaults. Writing emits both keys in a fixed
 * order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCConsent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dialogs", "services")

    private val nullableRCConsentDialogsAdapter: JsonAdapter<RCConsentDialogs?> = moshi.adapter<RCConsentDialogs?>(
        RCConsentDialogs::class.java, emptySet(), "dialogs")

    private val nullableRCConsentServicesAdapter: JsonAdapter<RCConsentServices?> = moshi.adapter<RCConsentServices?>(
        RCConsentServices::class.java, emptySet(), "services")

    @Volatile
    private var constructorRef: Constructor<RCConsent>? = null

    /**
     * Capacity 31 matches the result: 21 prefix characters, 9 for RCConsent and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("RCConsent")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RCConsent {
        var dialogs: RCConsentDialogs? = null
        var services: RCConsentServices? = null
        // Example: a body with only services clears bit 1 but leaves bit 0 set, so mask0 is -3.
        // That fails the -4 check and routes to the reflected constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dialogs = nullableRCConsentDialogsAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    services = nullableRCConsentServicesAdapter.fromJson(reader)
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
            return RCConsent(
                dialogs = dialogs,
                services = services
            )
        }
        // Cached after the first miss, so later partial objects skip the reflective lookup.
        val localConstructor: Constructor<RCConsent> = this.constructorRef ?:
        RCConsent::class.java.getDeclaredConstructor(
            RCConsentDialogs::class.java,
            RCConsentServices::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            dialogs,
            services,
            mask0,
            null
        )
    }

    /**
     * Rejects a null root value instead of writing JSON null. Null properties inside a non-null
     * value are still handed to the nullable adapters below.
     */
    override fun toJson(writer: JsonWriter, value_: RCConsent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dialogs")
        nullableRCConsentDialogsAdapter.toJson(writer, value_.dialogs)
        writer.name("services")
        nullableRCConsentServicesAdapter.toJson(writer, value_.services)
        writer.endObject()
    }
}
