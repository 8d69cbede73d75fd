/*
 * Converts MagentoMetricDTO to and from a JSON object with two optional string keys, margin and
 * padding, through one shared nullable String adapter. fromJson tracks which key appeared in a
 * two-bit mask. It builds the object directly when both keys appeared, and otherwise through the
 * reflective defaults constructor cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoMetricDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoMetricDTO>() {
    /**
     * The index selectName returns for each name matches the when branch and the mask bit used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "margin",
        "padding",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "margin",
    )

    @Volatile
    private var constructorRef: Constructor<MagentoMetricDTO>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoMetricDTO?,
    ) {
        // A null top-level value throws here; null margin or padding values are still written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("margin")
        nullableStringAdapter.toJson(writer, value_.margin)

        writer.name("padding")
        nullableStringAdapter.toJson(writer, value_.padding)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MagentoMetricDTO {
        reader.beginObject()
        var margin: String? = null
        var padding: String? = null
        // Bit 0 tracks margin and bit 1 tracks padding. For example, {"padding":"4px"} clears only
        // bit 1 and leaves 0xfffffffd, so the defaults path runs with margin defaulted.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    margin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    padding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MagentoMetricDTO(
                margin,
                padding,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MagentoMetricDTO> =
                this.constructorRef ?: MagentoMetricDTO::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters to default. The
            // null fills the marker parameter.
            return localConstructor.newInstance(
                margin,
                padding,
                mask0,
                null,
            )
        }
    }

    /**
     * 38 matches the character count of the literal passed with it.
     */
    override fun toString(): String = MiscUtils.buildString(38, "GeneratedJsonAdapter(MagentoMetricDTO)")
}
