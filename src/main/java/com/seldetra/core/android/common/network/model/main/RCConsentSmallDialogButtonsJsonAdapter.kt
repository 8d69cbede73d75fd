/*
 * Converts RCConsentSmallDialogButtons to and from JSON with Moshi. toJson writes both keys on
 * every call. fromJson accepts keys in any order, skips unknown ones and records in a bitmask
 * which fields appeared. When both appeared it calls the primary constructor, and otherwise it
 * calls the Kotlin defaults constructor, which it looks up by reflection once and caches in
 * constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCConsentSmallDialogButtonsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCConsentSmallDialogButtons>() {

    /**
     * The index order here fixes what selectName returns: 0 means accept_all and 1 means
     * more_information.
     */
    private val options = JsonReader.Options.of("accept_all", "more_information")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "acceptAll"
    )

    override fun toJson(writer: JsonWriter, value: RCConsentSmallDialogButtons?) {
        if (value == null) throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("accept_all")
        nullableStringAdapter.toJson(writer, value.acceptAll)

        writer.name("more_information")
        nullableStringAdapter.toJson(writer, value.moreInformation)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RCConsentSmallDialogButtons {
        var acceptAll: String? = null
        var moreInformation: String? = null

        reader.beginObject()
        // Every bit starts set, and reading a field clears its bit. A key given as JSON null still
        // counts as present, and a repeated key overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acceptAll = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    moreInformation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.shl(1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields were read, so the primary constructor can be used directly
        if (mask == 0xfffffffc.toInt()) {
            return RCConsentSmallDialogButtons(
                acceptAll,
                moreInformation,
            )
        } else {
            // A set bit tells the defaults constructor to use that parameter's default. For
            // example, when only accept_all is present the mask is -2, so moreInformation takes
            // its default of null.
            val localConstructor = constructorRef ?: RCConsentSmallDialogButtons::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                acceptAll,
                moreInformation,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<RCConsentSmallDialogButtons>? = null

    /**
     * The first argument equals the length of the label, which is 49 characters.
     */
    override fun toString() = MiscUtils.buildString(49, "GeneratedJsonAdapter(RCConsentSmallDialogButtons)")
}
