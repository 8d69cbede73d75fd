/*
 * Converts MagentoQtyjsonDTO to and from JSON with Moshi, passing id to an Int adapter and qty to
 * a Map<String, String> adapter. fromJson walks the object's names and records in a bit mask which
 * fields arrived. It then calls the primary constructor, or calls the defaults constructor found
 * by reflection when a field is missing. toJson always writes both fields.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * {@code JsonAdapter<MagentoQtyjsonDTO>} synthesized from {@link MagentoQtyjsonDTO MagentoQtyjsonDTO}.
 */
class MagentoQtyjsonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoQtyjsonDTO>() {
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("MagentoQtyjsonDTO").append(')') }

    /**
     * Caches the defaults constructor; volatile so threads see a stored value, and concurrent
     * first lookups store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoQtyjsonDTO>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "qty")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "qty")

    public override fun fromJson(reader: JsonReader): MagentoQtyjsonDTO {
        // Every bit starts set; reading id clears bit 0 and reading qty clears bit 1, so bits
        // still set mark parameters left to defaults.
        var `_mask0`: Int = -1
        reader.beginObject()
        // Starts at 0 rather than null so the reflective call can pass it to the primitive int
        // parameter when id is absent; the default then replaces it.
        var id: Int? = 0
        var qty: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id or qty throws via Util.unexpectedNull instead of using the
                // default; a repeated key overwrites the earlier value.
                0 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    `_mask0` = `_mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    // qty
                    qty = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
                    `_mask0` = `_mask0` and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared leaves 0xfffffffc. With only id present the mask is 0xfffffffe, so bit
        // 1 is still set and qty gets the empty-map default.
        return if (`_mask0` == 0xfffffffc.toInt()) {
            // Non-default constructor, call it directly.
            MagentoQtyjsonDTO(
                id = id!!,
                qty = qty as Map<String, String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
                    MagentoQtyjsonDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val result = localConstructor.newInstance(
                id,
                qty,
                `_mask0`,
                null
            )
            result
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MagentoQtyjsonDTO?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("qty")
        mapOfStringStringAdapter.toJson(writer, value_.qty)
        writer.endObject()
    }
}
