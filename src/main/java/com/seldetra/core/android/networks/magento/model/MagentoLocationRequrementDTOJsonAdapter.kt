/*
 * Converts JSON objects with optional "required" and "radius" keys to and from
 * MagentoLocationRequrementDTO. fromJson reads the keys in any order and delegates each value to a
 * nullable Boolean or Double adapter taken from the supplied Moshi. It records each key it sees in
 * a bit mask, and that mask decides between the plain constructor and the reflective defaults
 * constructor. toJson writes both keys in a fixed order through the same adapters.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoLocationRequrementDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoLocationRequrementDTO>() {

    /**
     * selectName returns the index of a matched key in this list: 0 for "required", 1 for
     * "radius", or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("required", "radius")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "required"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "radius"
    )

    /**
     * This is looked up lazily and then reused; volatile makes the stored constructor visible
     * across threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoLocationRequrementDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoLocationRequrementDTO {
        var required: Boolean? = null
        var radius: Double? = null
        // Every bit starts set, and a set bit tells the defaults constructor to use that
        // parameter's default, so reading a key clears its bit.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; if a known key repeats,
                    // the later value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    radius = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Worked example: if only "radius" is present, mask0 is -1 and ~2, which is 0xfffffffd.
        // Bit 0 is still set, so the reflective branch applies the default for required. An
        // explicit JSON null still clears its bit and passes null.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MagentoLocationRequrementDTO(
                required = required,
                radius = radius
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MagentoLocationRequrementDTO> = this.constructorRef ?:
                    MagentoLocationRequrementDTO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    required,
                    radius,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null DTO throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoLocationRequrementDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("radius")
        nullableDoubleAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MagentoLocationRequrementDTO")
                .append(')')
    }
}
