/*
 * Converts RCConsentLargeDialog to and from a JSON object with the keys title, subtitle, buttons,
 * tabs and necessary_warning. All three strings share one adapter. The buttons and tabs values go
 * to adapters that Moshi resolves for their types, and those adapters read and write the nested
 * objects. fromJson marks each key it sees in a bitmask. It then picks either the plain
 * constructor or a cached reflective defaults constructor, the same way the buttons adapter does
 * for its three fields.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCConsentLargeDialogJsonAdapter(moshi: Moshi) :
    JsonAdapter<RCConsentLargeDialog>() {
    /**
     * Filled on the first use of the defaults path and reused after that; volatile so other
     * threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<RCConsentLargeDialog>? =
        null

    /**
     * Indexes 0 to 4 here match the when branches below and the mask bits 1, 2, 4, 8 and 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "buttons",
        "tabs",
        "necessary_warning"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableRCConsentLargeDialogButtonsAdapter:
            JsonAdapter<RCConsentLargeDialogButtons?> =
        moshi.adapter(
            RCConsentLargeDialogButtons::class.java,
            emptySet(),
            "buttons"
        )
    private val nullableRCConsentTabsAdapter: JsonAdapter<RCConsentTabs?> =
        moshi.adapter(RCConsentTabs::class.java, emptySet(), "tabs")

    override fun toJson(writer: JsonWriter, value: RCConsentLargeDialog?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("buttons")
        nullableRCConsentLargeDialogButtonsAdapter.toJson(writer, value.buttons)

        writer.name("tabs")
        nullableRCConsentTabsAdapter.toJson(writer, value.tabs)

        writer.name("necessary_warning")
        nullableStringAdapter.toJson(writer, value.necessaryWarning)

        writer.endObject()
    }

    override fun toString(): String =
        MiscUtils.buildString(42,"GeneratedJsonAdapter(RCConsentLargeDialog)")

    override fun fromJson(reader: JsonReader): RCConsentLargeDialog {
        reader.beginObject()
        var title: String? =
            null
        var subtitle: String? =
            null
        var buttons: RCConsentLargeDialogButtons? =
            null
        var tabs: RCConsentTabs? = null
        var necessaryWarning: String? =
            null
        // Each property read clears its bit; bits left set make the constructor use that default
        var mask = -1
        // Keys may arrive in any order; a repeated key overwrites the value, and its bit is
        // already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
        
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
        
                2 -> {
                    buttons = nullableRCConsentLargeDialogButtonsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
        
                3 -> {
                    tabs = nullableRCConsentTabsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
        
                4 -> {
                    necessaryWarning = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
        
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -32 is -1 with the five low bits cleared, meaning every key appeared. With only title
        // and tabs present, the mask is -1 and not 1 and not 8 = -10. The defaults constructor
        // then fills subtitle, buttons and necessaryWarning with their null defaults.
        return if (mask == -32) {
            RCConsentLargeDialog(
                title,
                subtitle,
                buttons,
                tabs,
                necessaryWarning
            )
        } else {
            // Reads the volatile field into a local once, so the null check and the later use see
            // the same value.
            var constructorRef =
                this.constructorRef
            if (constructorRef == null) {
                // The parameter types must match the primary constructor in order, followed by the
                // int mask and the marker class. A mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                constructorRef =
                    RCConsentLargeDialog::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        RCConsentLargeDialogButtons::class.java,
                        RCConsentTabs::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(
                title,
                    subtitle,
                    buttons,
                    tabs,
                    necessaryWarning,
                    mask,
                null
                )
        }
    }
}
