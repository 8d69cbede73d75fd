/*
 * Converts a JSON object with align and metric keys to MagentoFormDataDTO and back through Moshi.
 * The string goes to a String adapter and the nested object to Moshi's adapter for
 * MagentoMetricDTO. fromJson skips unknown keys and uses a two-bit mask to track which known keys
 * appeared. When both appear it calls the constructor directly; otherwise it uses a reflectively
 * found constructor that applies defaults for the missing ones.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoFormDataDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoFormDataDTO>() {

    private val options = JsonReader.Options.of("align", "metric")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "align")
    private val nullableMagentoMetricDTOAdapter =
        moshi.adapter<MagentoMetricDTO?>(MagentoMetricDTO::class.java, emptySet(), "metric")

    @Volatile
    private var constructorRef: Constructor<MagentoFormDataDTO>? = null

    override fun toString(): String {
        return MiscUtils.buildString(40, "GeneratedJsonAdapter(MagentoFormDataDTO)")
    }

    override fun fromJson(reader: JsonReader): MagentoFormDataDTO {
        reader.beginObject()
        var align: String? = null
        var metric: MagentoMetricDTO? = null
        // Bit 0 stands for align and bit 1 for metric; reading a key clears its bit, even when the
        // value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    align = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    metric = nullableMagentoMetricDTOAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared. For example, JSON with only align gives -1 & ~1 =
        // -2, so metric takes its default through the reflective path.
        if (mask == -4) {
            return MagentoFormDataDTO(
                align = align,
                metric = metric,
            )
        } else {
            // Found once and cached in constructorRef; the trailing int and marker parameters
            // carry Kotlin's default-argument mask.
            val localConstructor = constructorRef ?: MagentoFormDataDTO::class.java.getDeclaredConstructor(
                String::class.java,
                MagentoMetricDTO::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(align, metric, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoFormDataDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Both keys are always written, in this order.
            writer.beginObject()
            writer.name("align")
            nullableStringAdapter.toJson(writer, value.align)
            writer.name("metric")
            nullableMagentoMetricDTOAdapter.toJson(writer, value.metric)
            writer.endObject()
        }
    }
}
