/*
 * Converts MagentoChildrenDTO to and from a JSON object holding only "slider_items", handing the
 * list of MagentoItemDTO to a parameterised List adapter obtained from Moshi. Reading uses a mask
 * to track whether the key appeared. It picks the plain constructor if the key appeared, or the
 * reflective synthetic defaults constructor, cached after the first lookup, if it did not.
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
 * Adapter to convert json to/from [MagentoChildrenDTO]
 */
internal class MagentoChildrenDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoChildrenDTO>() {
    /**
     * json options
     */
    private val options = JsonReader.Options.of("slider_items")

    /**
     * logic to adapter nullable [MagentoItemDTO] json
     * and/or to object
     */
    private val nullableListOfMagentoItemDTOAdapter: JsonAdapter<List<MagentoItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MagentoItemDTO::class.java
            ),
            emptySet(),
            "sliderItems"
        )

    /**
     * constructor instance
     */
    @Volatile
    private var constructorRef: Constructor<MagentoChildrenDTO>? = null

    /**
     * convert object of [MagentoChildrenDTO] to json
     */
    override fun toJson(writer: JsonWriter, dto: MagentoChildrenDTO?) {
        // Null input throws; a nullSafe wrapper is needed to write null.
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("slider_items")
        nullableListOfMagentoItemDTOAdapter.toJson(writer, dto.sliderItems)
        writer.endObject()
    }

    /**
     * convert json to object of [MagentoChildrenDTO]
     */
    override fun fromJson(reader: JsonReader): MagentoChildrenDTO {
        var sliderItems: List<MagentoItemDTO>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's whole value is consumed, nested content included, before
                    // the next hasNext check.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // sliderItems
                    sliderItems = nullableListOfMagentoItemDTOAdapter.fromJson(reader)
                    // With one field, -1 with bit 0 cleared is -2, so the mask is assigned
                    // directly; this also holds for a JSON null value and for a repeated key.
                    mask0 = -2
                    continue
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves the mask at -1 and goes down the reflective path, where the
        // set bit 0 makes sliderItems take its default.
        if (mask0 == -2) {
            return MagentoChildrenDTO(
                sliderItems = sliderItems
            )
        }
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // MutableList stands for the List property at the Java level, followed by the int mask
            // and the marker class.
            localConstructorRef = MagentoChildrenDTO::class.java.getDeclaredConstructor(
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructorRef
        }
        return localConstructorRef.newInstance(sliderItems, mask0, null)
    }

    /**
     * [toString] method
     */
    override fun toString(): String {
        // The capacity of 40 matches the length of the appended name string.
        return buildString(40) { append("GeneratedJsonAdapter(MagentoChildrenDTO)") }
    }
}
