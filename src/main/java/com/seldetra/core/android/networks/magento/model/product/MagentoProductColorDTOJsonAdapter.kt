/*
 * Reads and writes MagentoProductColorDTO as a JSON object with one "value" key, and hands the
 * string itself to Moshi's nullable String adapter. fromJson records in a bit mask whether the key
 * appeared. It then uses either the plain constructor or the reflective defaults constructor,
 * which it keeps in constructorRef. toJson always writes the key.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoProductColorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductColorDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<MagentoProductColorDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MagentoProductColorDTO" + ")"
    }

    override fun fromJson(reader: JsonReader): MagentoProductColorDTO {

        var value: String? = null

        reader.beginObject()

        // Starts with every bit set. Bit 0 is cleared once "value" is read, even when its JSON
        // value is null, so a missing key and an explicit null are told apart.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == 0xfffffffe.toInt()) {
            MagentoProductColorDTO(
                value = value
            )
        } else {
            // Reached only when "value" was absent. The synthetic constructor takes the mask, and
            // its set bit 0 makes Kotlin apply the parameter's declared default. The reflective
            // lookup is done once and then reused.
            val localConstructor: Constructor<MagentoProductColorDTO> = constructorRef ?: MagentoProductColorDTO::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            localConstructor.newInstance(
                value,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoProductColorDTO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)

        writer.endObject()
    }
}
