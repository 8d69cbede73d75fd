/*
 * Converts MagentoItemDTO to and from a JSON object with Moshi. The two String fields share one
 * nullable adapter, children uses Moshi's adapter for MagentoChildrenDTO, and form_data uses a
 * List adapter requested with the SingleToArray qualifier. fromJson collects values into locals,
 * marks each key seen in a bit mask and picks the direct constructor when all four keys appeared.
 * Otherwise it uses the reflective defaults constructor, cached in constructorRef after its first
 * lookup.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoItemDTO>() {
    /**
     * The position of each name here is the index selectName returns, and it drives both the when
     * branch and the mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentType",
        "children",
        "entity_id",
        "form_data",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "contentType",
    )

    private val nullableMagentoChildrenDTOAdapter: JsonAdapter<MagentoChildrenDTO?> = moshi.adapter(
        MagentoChildrenDTO::class.java,
        emptySet(),
        "children",
    )

    /**
     * Because the SingleToArray qualifier is passed, Moshi must find a factory registered for a
     * List of MagentoFormDatumDTO under that qualifier, or building this adapter fails when the
     * enclosing adapter is constructed.
     */
    private val nullableListOfMagentoFormDatumDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoFormDatumDTO>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MagentoFormDatumDTO::class.java,
        ),
        setOf(
            SingleToArray(),
        ),
        "formData",
    )

    /**
     * Resolved lazily and reused. Concurrent first calls may each resolve it before one write
     * sticks.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoItemDTO>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoItemDTO?,
    ) {
        // Callers that may pass null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)

        writer.name("children")
        nullableMagentoChildrenDTOAdapter.toJson(writer, value_.children)

        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value_.entityId)

        writer.name("form_data")
        nullableListOfMagentoFormDatumDTOAtSingleToArrayAdapter.toJson(writer, value_.formData)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MagentoItemDTO {
        reader.beginObject()
        var contentType: String? = null
        var children: MagentoChildrenDTO? = null
        var entityId: String? = null
        var formData: List<MagentoFormDatumDTO>? = null
        // Bit 0 is contentType, bit 1 children, bit 2 entity_id and bit 3 form_data. For example,
        // an object holding only entity_id leaves 0xfffffffb. Unknown keys and repeated keys do
        // not change any other bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    children = nullableMagentoChildrenDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    formData = nullableListOfMagentoFormDatumDTOAtSingleToArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every parameter has an explicit value.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MagentoItemDTO(
                contentType,
                children,
                entityId,
                formData,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MagentoItemDTO> =
                this.constructorRef ?: MagentoItemDTO::class.java.getDeclaredConstructor(
                    String::class.java, MagentoChildrenDTO::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The still-set bits of mask0 select which of the four properties take their declared
            // defaults. The null fills the marker slot.
            return localConstructor.newInstance(
                contentType,
                children,
                entityId,
                formData,
                mask0,
                null,
            )
        }
    }

    /**
     * 36 equals the length of the literal beside it.
     */
    override fun toString(): String = MiscUtils.buildString(36, "GeneratedJsonAdapter(MagentoItemDTO)")
}
