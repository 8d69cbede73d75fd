/*
 * Converts RCSunbitMain to and from a JSON object with three nested objects under "earn_button",
 * "info_button" and "manage_button". Each nested value is handed to the adapter Moshi returns for
 * its type, so this class only routes keys and assembles the result. As in the button adapters, a
 * bit mask tracks which keys were read. The primary constructor is used when all three were read,
 * and a reflectively found, cached default-argument constructor handles the rest. Writing emits
 * the three keys in a fixed order using the same nested adapters.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCSunbitMainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCSunbitMain>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("earn_button", "info_button", "manage_button")

    /**
     * The final argument is the property name Moshi uses when it reports that no adapter could be
     * found for the type.
     */
    private val nullableRCSunbitMainEarnButtonAdapter: JsonAdapter<RCSunbitMainEarnButton?> =
        moshi.adapter(RCSunbitMainEarnButton::class.java, emptySet(), "earnButton")

    private val nullableRCSunbitMainInfoButtonAdapter: JsonAdapter<RCSunbitMainInfoButton?> =
        moshi.adapter(RCSunbitMainInfoButton::class.java, emptySet(), "infoButton")

    private val nullableRCSunbitMainManageButtonAdapter: JsonAdapter<RCSunbitMainManageButton?> =
        moshi.adapter(RCSunbitMainManageButton::class.java, emptySet(), "manageButton")

    @Volatile
    private var constructorRef: Constructor<RCSunbitMain>? = null

    override fun toString(): String = MiscUtils.buildString(
        34,
        "GeneratedJsonAdapter(RCSunbitMain)"
    )

    override fun fromJson(reader: JsonReader): RCSunbitMain {
        var earnButton: RCSunbitMainEarnButton? = null
        var infoButton: RCSunbitMainInfoButton? = null
        var manageButton: RCSunbitMainManageButton? = null
        // Bits 0, 1 and 2 stand for earnButton, infoButton and manageButton. A bit is cleared only
        // when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped whole, including any nested object under them.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    earnButton = nullableRCSunbitMainEarnButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    // The nullable adapter returns null for a JSON null, and the bit is still
                    // cleared, so the property ends up null rather than defaulted.
                    infoButton = nullableRCSunbitMainInfoButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    manageButton = nullableRCSunbitMainManageButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
            }
        }
        reader.endObject()
        // All three properties were present; otherwise the synthetic constructor fills in defaults for the missing ones.
        if (mask0 == 0xfffffff8.toInt()) {
            return RCSunbitMain(earnButton, infoButton, manageButton)
        }

        // Example: an empty object {} leaves mask0 at -1, every bit is set, and all three
        // properties take their defaults through the synthetic constructor.
        return (this.constructorRef
            ?: kotlin.run {
                // The trailing Int and marker parameters match the shape of Kotlin's
                // default-argument constructor. The marker argument is passed as null.
                val constructor = RCSunbitMain::class.java.getDeclaredConstructor(RCSunbitMainEarnButton::class.java, RCSunbitMainInfoButton::class.java, RCSunbitMainManageButton::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }).newInstance(earnButton, infoButton, manageButton, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RCSunbitMain?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("earn_button")
        // Nested values go through the same adapters used for reading, so their inner key names
        // come from those adapters.
        nullableRCSunbitMainEarnButtonAdapter.toJson(writer, value_.earnButton)
        writer.name("info_button")
        nullableRCSunbitMainInfoButtonAdapter.toJson(writer, value_.infoButton)
        writer.name("manage_button")
        nullableRCSunbitMainManageButtonAdapter.toJson(writer, value_.manageButton)
        writer.endObject()
    }
}
