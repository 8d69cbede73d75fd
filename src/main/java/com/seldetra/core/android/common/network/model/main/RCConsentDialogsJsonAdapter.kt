/*
 * Reads and writes RCConsentDialogs as a JSON object and hands each nested dialog to an adapter
 * obtained from the shared Moshi instance. Parsing tracks the keys that are present in a two-bit
 * mask and uses the direct constructor only when both keys appeared. Otherwise a cached reflective
 * constructor applies defaults to the missing ones.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentDialogsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RCConsentDialogs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("small_dialog", "large_dialog")

    private val nullableRCConsentDialogAdapter: JsonAdapter<RCConsentDialog?> =
        moshi.adapter(RCConsentDialog::class.java, emptySet(), "smallDialog")

    private val nullableRCConsentLargeDialogAdapter: JsonAdapter<RCConsentLargeDialog?> =
        moshi.adapter(RCConsentLargeDialog::class.java, emptySet(), "largeDialog")

    @Volatile
    private var constructorRef: Constructor<RCConsentDialogs>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RCConsentDialogs" + ")"
    }

    override fun fromJson(reader: JsonReader): RCConsentDialogs {
        var smallDialog: RCConsentDialog? = null
        var largeDialog: RCConsentLargeDialog? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    smallDialog = nullableRCConsentDialogAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    largeDialog = nullableRCConsentLargeDialogAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: a payload with only large_dialog gives -1 and ~2 = -3, which is not ~3 = -4.
        // The reflective constructor therefore receives -3 and uses the default for smallDialog
        // because bit 0 is set.
        return if (mask0 == 0x3.inv()) {
            RCConsentDialogs(
                smallDialog = smallDialog,
                largeDialog = largeDialog,
            )
        } else {
            // The lookup names the two property types, the Int mask and the marker type. This list
            // must match the class's constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?: RCConsentDialogs::class.java.getDeclaredConstructor(
                RCConsentDialog::class.java,
                RCConsentLargeDialog::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                smallDialog,
                largeDialog,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCConsentDialogs?) {
        // Null is rejected here rather than written. Wrapping the adapter with nullSafe handles a
        // null value before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("small_dialog")
        nullableRCConsentDialogAdapter.toJson(
            writer,
            value_.smallDialog
        )
        writer.name("large_dialog")
        nullableRCConsentLargeDialogAdapter.toJson(
            writer,
            value_.largeDialog
        )
        writer.endObject()
    }
}
