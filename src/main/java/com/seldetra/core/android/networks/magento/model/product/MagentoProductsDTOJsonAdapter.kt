/*
 * Converts MagentoProductsDTO to and from a JSON object with "items" and "total_count", and hands
 * the list and the integer to adapters obtained from Moshi. fromJson tracks in a bit mask which
 * keys appeared. It builds the object directly when both did, and otherwise goes through the
 * defaults constructor kept in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoProductsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductsDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "total_count")

    private val nullableListOfMagentoProductDTOAdapter: JsonAdapter<List<MagentoProductDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductDTO::class.java), emptySet(), "items")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<MagentoProductsDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MagentoProductsDTO" + ")"
    }

    override fun fromJson(reader: JsonReader): MagentoProductsDTO {

        var items: List<MagentoProductDTO>? = null
        var totalCount: Int? = null

        reader.beginObject()

        // Bit 0 stands for items and bit 1 for total_count. Each is cleared when its key is read,
        // even with a null value, and a repeated key keeps its last value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfMagentoProductDTOAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc means both low bits were cleared, so both keys were present.
        return if (mask == 0xfffffffc.toInt()) {
            MagentoProductsDTO(
                items = items,
                totalCount = totalCount
            )
        } else {
            // Example: if only "items" is present, the mask is left at 0xfffffffe. Bit 1 is still
            // set, so the synthetic constructor fills totalCount from its declared default. The
            // constructor is looked up by reflection only when first needed.
            val localConstructor: Constructor<MagentoProductsDTO> = constructorRef ?: MagentoProductsDTO::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            localConstructor.newInstance(
                items,
                totalCount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoProductsDTO?) {

        // A null top-level value is rejected; callers that need one wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("items")
        nullableListOfMagentoProductDTOAdapter.toJson(writer, value.items)

        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)

        writer.endObject()
    }
}
