/*
 * Reads and writes a row JSON object whose columns and form_data keys hold lists, decoded element
 * by element through parameterized List adapters from Moshi. fromJson tracks which keys appeared
 * in a two-bit mask and skips unknown keys. With both keys present it calls the primary
 * constructor. Otherwise it calls the defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes both keys and uses the JSON name form_data for the formData
 * property.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [MagentoBlueFootRowDTO]. When some properties are absent from the JSON, the
 * object is built through the synthetic defaults constructor so that their default values apply.
 */
class MagentoBlueFootRowDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoBlueFootRowDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("columns", "form_data")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick the adapter for each
     * MagentoColumnDTO.
     */
    private val nullableListOfMagentoColumnDTOAdapter: JsonAdapter<List<MagentoColumnDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoColumnDTO::class.java),
            emptySet(),
            "columns",
        )

    private val nullableListOfMagentoFormDatumDTOAdapter: JsonAdapter<List<MagentoFormDatumDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoFormDatumDTO::class.java),
            emptySet(),
            "formData",
        )

    /**
     * Looked up only when a key is missing, then reused by later reads through this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoBlueFootRowDTO>? = null

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(MagentoBlueFootRowDTO)") }

    override fun fromJson(reader: JsonReader): MagentoBlueFootRowDTO {
        reader.beginObject()
        var columns: List<MagentoColumnDTO>? = null
        var formData: List<MagentoFormDatumDTO>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    columns = nullableListOfMagentoColumnDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // Bit 1 tracks form_data and bit 0 tracks columns.
                    formData = nullableListOfMagentoFormDatumDTOAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives -1 with bits 0 and 1 cleared, which is -4; an empty object
        // leaves -1, so both lists default to null.
        if (mask == -4) {
            return MagentoBlueFootRowDTO(columns, formData)
        }
        // The list parameters erase to List on the JVM, so the lookup names List twice before the
        // mask int and the marker.
        val localConstructor = constructorRef
            ?: MagentoBlueFootRowDTO::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(columns, formData, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MagentoBlueFootRowDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("columns")
        nullableListOfMagentoColumnDTOAdapter.toJson(writer, value_.columns)
        writer.name("form_data")
        nullableListOfMagentoFormDatumDTOAdapter.toJson(writer, value_.formData)
        writer.endObject()
    }
}
