/*
 * Converts a filter JSON object with field, value and condition_type keys to MagentoFilterDTO and
 * back through Moshi. fromJson reads all three values with one shared nullable String adapter and
 * tracks in mask0 which keys appeared. A complete object goes straight to the primary constructor;
 * otherwise the mask is passed to the defaults constructor, which is looked up once and cached in
 * constructorRef. toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * {@code JsonAdapter} for {@link MagentoFilterDTO}.
 */
public class MagentoFilterDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<MagentoFilterDTO>() {
    /**
     * Index order here must match the when branches and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field", "value",
            "condition_type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "field")

    @Volatile
    private var constructorRef: Constructor<MagentoFilterDTO>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(MagentoFilterDTO)") }

    override fun fromJson(reader: JsonReader): MagentoFilterDTO {
        var field: String? = null
        var value: String? = null
        var conditionType: String? = null
        // Set bits mark keys not yet seen; each branch clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    conditionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were present. For example, an
        // object with only field and value leaves mask0 at -1 and ~1 and ~2 = -4, so conditionType
        // takes its default.
        if (mask0 == -8) {
            return MagentoFilterDTO(
                    field,
                    value,
                    conditionType
                    )
        } else {
            // Some properties were absent: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<MagentoFilterDTO> = this.constructorRef ?:
            MagentoFilterDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace, and the trailing
            // null fills its marker parameter.
            return localConstructor.newInstance(
                    field,
                    value,
                    conditionType,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoFilterDTO?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        nullableStringAdapter.toJson(writer, value_.field)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("condition_type")
        nullableStringAdapter.toJson(writer, value_.conditionType)
        writer.endObject()
    }
}
