/*
 * Converts MagentoPickUpInventoryByProductsDTO to and from JSON with Moshi. It hands the store
 * object and the two lists to adapters obtained from the Moshi instance at construction. fromJson
 * reads keys in any order, skips unknown ones, and records in a bitmask which of the three keys
 * appeared. The result comes from the plain constructor when all three were seen, and otherwise
 * from a reflected defaults constructor that is cached for later calls.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [MagentoPickUpInventoryByProductsDTO].
 */
class MagentoPickUpInventoryByProductsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoPickUpInventoryByProductsDTO>() {
    /**
     * Positions 0, 1 and 2 here are the selectName results handled in fromJson, so this order must
     * match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "stores","qtyjson")

    private val nullableStoreLocatorItemsDTOAdapter: JsonAdapter<StoreLocatorItemsDTO?> =
            moshi.adapter(StoreLocatorItemsDTO::class.java, emptySet(), "current")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi looks up an adapter for a List
     * of StoreLocatorItemsDTO and decodes each element with it.
     */
    private val nullableListOfStoreLocatorItemsDTOAdapter: JsonAdapter<List<StoreLocatorItemsDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoreLocatorItemsDTO::class.java),
            emptySet(), "stores")

    private val nullableListOfMagentoQtyjsonDTOAdapter: JsonAdapter<List<MagentoQtyjsonDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MagentoQtyjsonDTO::class.java),
            emptySet(), "qtyjson")

    @Volatile
    private var constructorRef: Constructor<MagentoPickUpInventoryByProductsDTO>? = null

    override fun toJson(writer: JsonWriter, value_: MagentoPickUpInventoryByProductsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableStoreLocatorItemsDTOAdapter.toJson(writer, value_.current)
        writer.name("stores")
        nullableListOfStoreLocatorItemsDTOAdapter.toJson(writer, value_.stores)
        writer.name("qtyjson")
        nullableListOfMagentoQtyjsonDTOAdapter.toJson(writer, value_.qtyjson)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("MagentoPickUpInventoryByProductsDTO")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MagentoPickUpInventoryByProductsDTO {
        var current: StoreLocatorItemsDTO? = null
        var stores: List<StoreLocatorItemsDTO>? = null
        var qtyjson: List<MagentoQtyjsonDTO>? = null
        // Every bit starts set, and reading key i clears bit i (0x1, 0x2, 0x4), even when the JSON
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = nullableStoreLocatorItemsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    stores = nullableListOfStoreLocatorItemsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    qtyjson = nullableListOfMagentoQtyjsonDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared. For example, a body with only current
        // and stores leaves 0x4 set, so the else branch lets qtyjson take its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return MagentoPickUpInventoryByProductsDTO(
                current = current,
                stores = stores,
                qtyjson = qtyjson
            )
        } else {
            // This constructor takes the three fields, the int mask and a marker type.
            // List::class.java stands for both lists because generic types are erased at runtime.
            val localConstructor: Constructor<MagentoPickUpInventoryByProductsDTO> =
                this.constructorRef ?:
                    MagentoPickUpInventoryByProductsDTO::class.java.getDeclaredConstructor(
                    StoreLocatorItemsDTO::class.java, List::class.java, List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask selects which fields get defaults, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(current, stores, qtyjson, mask0, null)
        }
    }
}
