/*
 * Converts MagentoProductsFilterGroupDTO to and from JSON objects with the keys "values", "name"
 * and "code". fromJson reads the keys in any order, skips unknown ones and records in a bitmask
 * which keys were present. If all three were present it calls the constructor directly; otherwise
 * it calls the cached Kotlin defaults constructor, so absent fields take the class's declared
 * defaults. toJson writes the three keys in fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class MagentoProductsFilterGroupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoProductsFilterGroupDTO>() {
    /**
     * selectName returns indexes into this list, so the branches 0, 1 and 2 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("values", "name", "code")

    private val nullableListOfMagentoProductsFilterValueDTOAdapter:
            JsonAdapter<List<MagentoProductsFilterValueDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MagentoProductsFilterValueDTO::class.java
            ),
            emptySet(), "values"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * Looked up on first need and reused, so reflection runs once per adapter; volatile lets other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoProductsFilterGroupDTO>? =
        null

    override fun fromJson(reader: JsonReader): MagentoProductsFilterGroupDTO {
        var values: List<MagentoProductsFilterValueDTO>? = null
        var name: String? = null
        var code: String? = null
        // A bit left set marks a field that was absent and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1, and both that name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    values = nullableListOfMagentoProductsFilterValueDTOAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Reading a field clears its bit, so with all three fields mask is -1 and not 7 = -8. If
        // "code" is missing, mask is -4 and bit 2 stays set, so the defaults constructor below
        // fills in code.
        if (mask == -8){
            return MagentoProductsFilterGroupDTO(values, name, code)
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter types are the three fields, an int mask and the marker, which is the
            // shape of Kotlin's synthetic defaults constructor.
            constructorRef = MagentoProductsFilterGroupDTO::class.java.getDeclaredConstructor(
                List::class.java, String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(values, name, code, mask, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagentoProductsFilterGroupDTO)"
    }

    override fun toJson(writer: JsonWriter, value_: MagentoProductsFilterGroupDTO?) {
        // Null is rejected here; callers that need to write null wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        nullableListOfMagentoProductsFilterValueDTOAdapter.toJson(writer, value_.values)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.endObject()
    }
}
