/*
 * Converts MagentoSizeGroupDTO to and from a JSON object with the keys group_id, group_name and
 * size. Each value goes through a Moshi adapter obtained once, when the adapter is built. Reading
 * walks the object's keys, keeps each matched value in a local and clears that key's bit in a
 * mask. The mask then picks between the plain constructor and Kotlin's default-argument
 * constructor, which is found by reflection and cached. Writing emits the three keys in a fixed
 * order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoSizeGroupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoSizeGroupDTO>() {
    /**
     * Key order sets the index that selectName returns, and the when branches and mask bits in
     * fromJson depend on it. Reordering the keys here without changing those would assign values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "group_id",
        "group_name",
        "size"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "groupId"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "groupName"
        )

    private val nullableListOfMagentoProductsSizeDTOAdapter:
            JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoProductsSizeDTO::class.java
            ),
            emptySet(),
            "sizes"
        )

    @Volatile
    private var constructorRef: Constructor<MagentoSizeGroupDTO>? = null

    override fun toString(): String =
        MiscUtils.buildString(41, "GeneratedJsonAdapter(MagentoSizeGroupDTO)")

    override fun fromJson(reader: JsonReader): MagentoSizeGroupDTO {
        reader.beginObject()
        var groupId: Int? = null
        var groupName: String? = null
        var sizes: List<MagentoProductsSizeDTO>? = null
        // Each cleared bit marks a property read from JSON; a set bit means use the default value
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key without consuming it, so the name must be
            // skipped before its value. A repeated key overwrites the earlier value, and an
            // explicit JSON null still clears that key's bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    groupId =
                        nullableIntAdapter.fromJson(reader)
                    mask =
                        mask and 1.inv()
                }

                1 -> {
                    groupName =
                        nullableStringAdapter.fromJson(reader)
                    mask =
                        mask and 2.inv()
                }

                2 -> {
                    sizes =
                        nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                    mask =
                        mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared, so every property came from JSON. With only
        // group_id and size present, mask is -1 and ~1 and ~4, which is -6. The still-set bit 1
        // tells the synthetic constructor to use groupName's default.
        return if (mask == -8) {
            MagentoSizeGroupDTO(
                groupId,
                groupName,
                sizes
            )
        } else {
            // The signature is the one Kotlin generates for default values: the declared
            // parameters, an Int for the mask and a marker parameter, which is passed null.
            val constructor =
                constructorRef
                    ?: MagentoSizeGroupDTO::class.java
                        .getDeclaredConstructor(
                            Int::class.javaObjectType,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { constructorRef = it }
            constructor.newInstance(
                groupId,
                groupName,
                sizes,
                mask,
                null
            )
        }
    }

    /**
     * Whether a null property appears as a JSON null or is dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MagentoSizeGroupDTO?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("group_id")
        nullableIntAdapter.toJson(writer, value.groupId)
        writer.name("group_name")
        nullableStringAdapter.toJson(writer, value.groupName)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, value.sizes)
        writer.endObject()
    }
}
