/*
 * Converts RCConsentDialog to and from a JSON object with the keys title, subtitle and buttons.
 * fromJson records in a bit mask which keys appeared. When all three did, it calls the primary
 * constructor; otherwise it uses reflection to call the Kotlin default-arguments constructor, so
 * absent properties take their declared defaults. toJson writes all three names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentDialogJsonAdapter(moshi: Moshi) : JsonAdapter<RCConsentDialog>() {
    /**
     * The indices that selectName returns follow this list: 0 is title, 1 is subtitle and 2 is
     * buttons. The when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "buttons")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableRCConsentSmallDialogButtonsAdapter:
        JsonAdapter<RCConsentSmallDialogButtons?> =
        moshi.adapter(
            RCConsentSmallDialogButtons::class.java,
            emptySet(),
            "buttons"
        )

    /**
     * Caches the reflective constructor after its first lookup. Concurrent first calls may each
     * look it up, and each stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<RCConsentDialog>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RCConsentDialog" + ")"
    }

    override fun fromJson(reader: JsonReader): RCConsentDialog {
        var title: String? = null
        var subtitle: String? = null
        var buttons: RCConsentSmallDialogButtons? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    buttons = nullableRCConsentSmallDialogButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A"} leaves mask0 = -1 and ~1 = -2, which is not ~7 = -8. The
        // reflective path then runs with bits 1 and 2 still set, which tells the constructor to
        // use defaults for subtitle and buttons. An explicit JSON null still clears its bit.
        return if (mask0 == 0x7.inv()) {
            RCConsentDialog(
                title = title,
                subtitle = subtitle,
                buttons = buttons,
            )
        } else {
            val localConstructor = this.constructorRef ?: RCConsentDialog::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                RCConsentSmallDialogButtons::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                subtitle,
                buttons,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCConsentDialog?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("subtitle")
        nullableStringAdapter.toJson(
            writer,
            value_.subtitle
        )
        writer.name("buttons")
        nullableRCConsentSmallDialogButtonsAdapter.toJson(
            writer,
            value_.buttons
        )
        writer.endObject()
    }
}
