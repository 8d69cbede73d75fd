/*
 * Converts RCConsentLargeDialogButtons to and from a JSON object with the keys accept_all, deny
 * and save_services, using one string adapter for all three. toJson always writes all three keys.
 * fromJson collects the values into locals and records in a bitmask which keys appeared. If all
 * three appeared, it calls the plain constructor. Otherwise it builds the object through the
 * defaults constructor, which it finds by reflection and caches in constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCConsentLargeDialogButtonsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RCConsentLargeDialogButtons>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RCConsentLargeDialogButtons>? = null

    /**
     * selectName returns this list's index, 0 to 2, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accept_all",
        "deny",
        "save_services"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),"acceptAll")

    override fun toJson(writer: JsonWriter, value: RCConsentLargeDialogButtons?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("accept_all")
        nullableStringAdapter.toJson(writer, value.acceptAll)

        writer.name("deny")
        nullableStringAdapter.toJson(writer, value.deny)

        writer.name("save_services")
        nullableStringAdapter.toJson(writer, value.saveServices)

        writer.endObject()
    }

    override fun toString(): String = MiscUtils.buildString(49,"GeneratedJsonAdapter(RCConsentLargeDialogButtons)")

    override fun fromJson(reader: JsonReader): RCConsentLargeDialogButtons {
        reader.beginObject()
        var acceptAll: String? = null
        var deny: String? = null
        var saveServices: String? = null
        // Each property read clears its bit; bits left set make the constructor use that default
        var mask = -1
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acceptAll = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
        
                1 -> {
                    deny = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
        
                2 -> {
                    saveServices = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
        
                -1 -> {
                    // An unknown key is dropped together with its whole value, whether that value
                    // is nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -8 is -1 with bits 1, 2 and 4 cleared, so every key was present. If deny is missing, the
        // mask is -1 and not 1 and not 4 = -6, and the else branch runs.
        return if (mask == -8) {
            RCConsentLargeDialogButtons(
                acceptAll,
                deny,
                saveServices
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The defaults constructor takes the three fields, then the int mask, then a
                // marker parameter. newInstance below passes null for the marker.
                constructorRef = RCConsentLargeDialogButtons::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(
                acceptAll,
                    deny,
                    saveServices,
                    mask,
                null
                )
        }
    }
}
