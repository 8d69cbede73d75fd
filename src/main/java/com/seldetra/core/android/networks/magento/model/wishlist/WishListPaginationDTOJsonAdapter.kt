/*
 * Converts between JSON objects and WishListPaginationDTO for Moshi, and hands each element of
 * items to the WishListDTO adapter through a parameterized List type. fromJson uses the same
 * bitmask scheme as the entry adapter, over two keys. Keys that are present clear their bits, and
 * any missing key sends construction through a cached reflective defaults constructor. toJson
 * writes items, then total_count.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishListPaginationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WishListPaginationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "total_count")

    /**
     * A List<WishListDTO> type lets Moshi's collection adapter read each array element with the
     * WishListDTO adapter.
     */
    private val nullableListOfWishListDTOAdapter: JsonAdapter<List<WishListDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WishListDTO::class.java),
            emptySet(), "items")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<WishListPaginationDTO>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WishListPaginationDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): WishListPaginationDTO {
        reader.beginObject()
        var items: List<WishListDTO>? = null
        var totalCount: Int? = null
        // Bit 1 marks items and bit 2 marks total_count; each bit stays set until its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfWishListDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits clear, meaning both keys were present. For example,
        // a body with only items leaves 0xfffffffe and takes the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            return WishListPaginationDTO(
                items = items,
                totalCount = totalCount
            )
        }
        // The parameters are items, totalCount, the int mask and the marker, matching Kotlin's
        // defaults constructor for this data class.
        val localConstructor: Constructor<WishListPaginationDTO> = this.constructorRef ?:
        WishListPaginationDTO::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            items,
            totalCount,
            mask0,
            null
        )
    }

    /**
     * A null root throws; wrap the adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, dto: WishListPaginationDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        nullableListOfWishListDTOAdapter.toJson(writer, dto.items)

        writer.name("total_count")
        nullableIntAdapter.toJson(writer, dto.totalCount)

        writer.endObject()
    }
}
