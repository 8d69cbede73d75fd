/*
 * Converts between JSON objects and WishListDTO for Moshi, which locates this class through the
 * JsonClass annotation on WishListDTO. Reading gathers values into locals and marks each key that
 * arrives in a bitmask. It then builds the object directly, or through a cached reflective
 * constructor that supplies defaults for absent keys. Writing passes all seven properties, in a
 * fixed order, to per-type delegate adapters.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WishListDTO>() {
    /**
     * The key order fixes the indices 0 to 6 that selectName returns, and the branches in fromJson
     * must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wishlist_item_id",
        "wishlist_id", "product_id", "added_at", "description", "qty", "product")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "wishlistItemId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "addedAt")

    /**
     * Reads any JSON value under description into plain values: maps, lists, strings, booleans or
     * Double numbers.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "description")

    private val nullableWishListProductDTOAdapter: JsonAdapter<WishListProductDTO?> =
        moshi.adapter(WishListProductDTO::class.java, emptySet(), "product")

    @Volatile
    private var constructorRef: Constructor<WishListDTO>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WishListDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): WishListDTO {
        reader.beginObject()
        var wishlistItemId: Int? = null
        var wishlistId: Int? = null
        var productId: Int? = null
        var addedAt: String? = null
        var description: Any? = null
        var qty: Int? = null
        var product: WishListProductDTO? = null
        // Starts with all bits set, and each key found clears its own bit (1, 2, 4 up to 0x40), so
        // a low bit still set marks a missing key.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, since the key was present; a repeated key
                    // overwrites the earlier value.
                    wishlistItemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    wishlistId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    addedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    description = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    product = nullableWishListProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means all seven keys appeared. For example, a body with only wishlist_item_id
        // and qty leaves 0xffffffde, so reading falls through to the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            return WishListDTO(
                wishlistItemId = wishlistItemId,
                wishlistId = wishlistId,
                productId = productId,
                addedAt = addedAt,
                description = description,
                qty = qty,
                product = product
            )
        }
        // Kotlin's defaults constructor takes the seven values, then the int mask and a
        // DefaultConstructorMarker; these types must match the data class exactly.
        val localConstructor: Constructor<WishListDTO> = this.constructorRef ?:
        WishListDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Any::class.java,
            Int::class.javaObjectType,
            WishListProductDTO::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Each bit still set makes the constructor use that parameter's default instead of the
        // value passed; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            wishlistItemId,
            wishlistId,
            productId,
            addedAt,
            description,
            qty,
            product,
            mask0,
            null
        )
    }

    /**
     * A null root throws; wrap the adapter with nullSafe() to allow it. Whether the key of a null
     * property gets written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, dto: WishListDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("wishlist_item_id")
        nullableIntAdapter.toJson(writer, dto.wishlistItemId)

        writer.name("wishlist_id")
        nullableIntAdapter.toJson(writer, dto.wishlistId)

        writer.name("product_id")
        nullableIntAdapter.toJson(writer, dto.productId)

        writer.name("added_at")
        nullableStringAdapter.toJson(writer, dto.addedAt)

        writer.name("description")
        nullableAnyAdapter.toJson(writer, dto.description)

        writer.name("qty")
        nullableIntAdapter.toJson(writer, dto.qty)

        writer.name("product")
        nullableWishListProductDTOAdapter.toJson(writer, dto.product)

        writer.endObject()
    }
}
