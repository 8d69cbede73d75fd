/*
 * Reads and writes RCConsentGroupDescriptions as a JSON object with necessary and marketing keys.
 * Both keys share one adapter that Moshi resolves for the nested item type, so nested objects
 * follow that type's own rules. fromJson tracks which keys are present in a bit mask. It then
 * picks the primary constructor, or a cached reflected one that fills missing properties with
 * defaults.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentGroupDescriptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCConsentGroupDescriptions>() {
    /**
     * The index in this list is what selectName returns: 0 for necessary, 1 for marketing, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("necessary", "marketing")

    private val nullableRCConsentGroupDescriptionItemAdapter:
            JsonAdapter<RCConsentGroupDescriptionItem?> =
        moshi.adapter<RCConsentGroupDescriptionItem?>(
            RCConsentGroupDescriptionItem::class.java, emptySet(), "necessary"
        )

    @Volatile
    private var constructorRef: Constructor<RCConsentGroupDescriptions>? = null

    /**
     * Capacity 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RCConsentGroupDescriptions")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RCConsentGroupDescriptions {
        var necessary: RCConsentGroupDescriptionItem? = null
        var marketing: RCConsentGroupDescriptionItem? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value. Unknown
            // keys are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    necessary = nullableRCConsentGroupDescriptionItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    marketing = nullableRCConsentGroupDescriptionItemAdapter.fromJson(reader)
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
            return RCConsentGroupDescriptions(
                necessary = necessary,
                marketing = marketing
            )
        }
        // The constructor signature is the two items, an int mask and the default-constructor
        // marker. The lookup happens only when a key was missing.
        val localConstructor: Constructor<RCConsentGroupDescriptions> = this.constructorRef ?:
        RCConsentGroupDescriptions::class.java.getDeclaredConstructor(
            RCConsentGroupDescriptionItem::class.java,
            RCConsentGroupDescriptionItem::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            necessary,
            marketing,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCConsentGroupDescriptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("necessary")
        nullableRCConsentGroupDescriptionItemAdapter.toJson(writer, value_.necessary)
        writer.name("marketing")
        nullableRCConsentGroupDescriptionItemAdapter.toJson(writer, value_.marketing)
        writer.endObject()
    }
}
