/*
 * Converts MagentoFormDatumDTO to and from a JSON object with Moshi. The five String properties
 * share one nullable String adapter, and metric is handed to whatever adapter Moshi supplies for
 * MagentoMetricDTO. toJson passes the six names to the writer in a fixed order. fromJson accepts
 * keys in any order, skips unknown ones and records in a bit mask which known keys appeared. It
 * calls the primary constructor when all six appeared; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoFormDatumDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoFormDatumDTO>() {
    /**
     * selectName returns a name's position in this list, or -1 when it is not listed. The when
     * branches in fromJson and the bit each one clears follow this order, so adding or reordering
     * a name means changing both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "width",
        "remove_padding",
        "css_classes",
        "undefined",
        "align",
        "metric",
    )

    /**
     * One instance serves width, removePadding, cssClasses, undefined and align; the trailing
     * argument only names a field for Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "width",
    )

    private val nullableMagentoMetricDTOAdapter: JsonAdapter<MagentoMetricDTO?> = moshi.adapter(
        MagentoMetricDTO::class.java,
        emptySet(),
        "metric",
    )

    @Volatile
    private var constructorRef: Constructor<MagentoFormDatumDTO>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoFormDatumDTO?,
    ) {
        // A null DTO is rejected here, while null properties below go through nullable adapters
        // and are written as JSON null or dropped, depending on the writer's serializeNulls
        // setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableStringAdapter.toJson(writer, value_.width)

        writer.name("remove_padding")
        nullableStringAdapter.toJson(writer, value_.removePadding)

        writer.name("css_classes")
        nullableStringAdapter.toJson(writer, value_.cssClasses)

        writer.name("undefined")
        nullableStringAdapter.toJson(writer, value_.undefined)

        writer.name("align")
        nullableStringAdapter.toJson(writer, value_.align)

        writer.name("metric")
        nullableMagentoMetricDTOAdapter.toJson(writer, value_.metric)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MagentoFormDatumDTO {
        reader.beginObject()
        var width: String? = null
        var removePadding: String? = null
        var cssClasses: String? = null
        var undefined: String? = null
        var align: String? = null
        var metric: MagentoMetricDTO? = null
        // All bits start set, and each known key clears its own bit (width bit 0 through metric
        // bit 5). For example, input with only width and metric clears bits 0 and 5 and leaves
        // 0xffffffde. A key that appears twice keeps its last value, and its bit stays cleared. A
        // JSON null still counts as present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    removePadding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cssClasses = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    undefined = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    align = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    metric = nullableMagentoMetricDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // This value is reached only when bits 0 to 5 are all cleared, meaning every key appeared,
        // so no parameter needs its default.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MagentoFormDatumDTO(
                width,
                removePadding,
                cssClasses,
                undefined,
                align,
                metric,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MagentoFormDatumDTO> =
                this.constructorRef ?: MagentoFormDatumDTO::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, MagentoMetricDTO::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask0 make the synthetic constructor use the declared default for those
            // parameters. The final null fills the marker parameter.
            return localConstructor.newInstance(
                width,
                removePadding,
                cssClasses,
                undefined,
                align,
                metric,
                mask0,
                null,
            )
        }
    }

    /**
     * 41 is the character count of the literal passed with it.
     */
    override fun toString(): String = MiscUtils.buildString(41, "GeneratedJsonAdapter(MagentoFormDatumDTO)")
}
