/*
 * Converts MagentoColumnDTO to and from JSON. It reads the two known keys through per-list
 * adapters and skips every other key. fromJson clears one mask bit for each key it sees. If both
 * keys appeared, it calls the primary constructor; otherwise it passes the mask to the defaults
 * constructor, so absent properties take their declared defaults. That constructor is looked up
 * once by reflection and then reused.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoColumnDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoColumnDTO>() {
    /**
     * The key order fixes the indices selectName returns: 0 for "items", 1 for "form_data", and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "form_data")
    private val nullableListOfMagentoItemDTOAdapter: JsonAdapter<List<MagentoItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MagentoItemDTO::class.java
            ), emptySet(), "items"
        )
    private val nullableListOfMagentoFormDatumDTOAdapter:
            JsonAdapter<List<MagentoFormDatumDTO>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MagentoFormDatumDTO::class.java
        ), emptySet(), "formData"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoColumnDTO>? = null
    override fun fromJson(reader: JsonReader): MagentoColumnDTO {
        var items: List<MagentoItemDTO>? = null
        var formData: List<MagentoFormDatumDTO>? = null
        // Starts with all bits set, where a set bit means that parameter was not seen. A key
        // counts as seen even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfMagentoItemDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    formData = nullableListOfMagentoFormDatumDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only bits 0 and 1 are ever cleared, so 0xfffffffc means both keys were read. Example: if
        // only "items" is present, the mask is -2, bit 1 stays set and formData falls back to its
        // default.
        if (mask0 == 0xfffffffc.toInt()) {
            return MagentoColumnDTO(items, formData)
        } else {
            // Not every field was present: use the synthetic defaults constructor
            val localConstructor: Constructor<MagentoColumnDTO> = this.constructorRef ?:
            MagentoColumnDTO::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(items, formData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoColumnDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfMagentoItemDTOAdapter.toJson(writer, value.items)
        writer.name("form_data")
        nullableListOfMagentoFormDatumDTOAdapter.toJson(writer, value.formData)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 is the exact length of the result: 21 + 16 + 1 characters.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(")
        sb.append("MagentoColumnDTO")
        sb.append(')')
        return sb.toString()
    }
}
