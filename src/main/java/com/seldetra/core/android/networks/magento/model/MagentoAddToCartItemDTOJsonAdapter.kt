/*
 * Reads and writes MagentoAddToCartItemDTO as a JSON object, matching its seven snake_case keys by
 * position and passing each value to a shared nullable Int, String or Double adapter from Moshi.
 * fromJson records each key it sees by clearing one bit of mask0. If all seven keys arrive, it
 * calls the primary constructor; otherwise it uses a cached constructor found by reflection that
 * takes the mask and fills in defaults for the absent fields. toJson writes all seven keys in a
 * fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoAddToCartItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoAddToCartItemDTO>() {

    /**
     * The order matters because selectName returns the index of the matched name, and both the
     * when branches and the mask bits follow it, with index n clearing bit n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("item_id", "sku", "qty", "name", "price", "product_type", "quote_id")

    /**
     * One instance serves both item_id and qty, and the String adapter below likewise serves four
     * keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<MagentoAddToCartItemDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoAddToCartItemDTO {
        var mask0 = -1
        var itemId: Int? = null
        var sku: String? = null
        var qty: Int? = null
        var name: String? = null
        var price: Double? = null
        var productType: String? = null
        var quoteId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key, which is skipped along with its value, while a
            // repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    // qty is index 2, so bit 2 is cleared: after item_id and sku, mask0 is -4, and
                    // qty takes it to -8.
                    mask0 = mask0 and -5
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    quoteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, which is reached only when every key
        // appeared at least once, and a key sent as JSON null still counts as present.
        if (mask0 == -128) {
            return MagentoAddToCartItemDTO(
                itemId,
                sku,
                qty,
                name,
                price,
                productType,
                quoteId
            )
        }
        // Some fields were absent: fall back to the constructor that fills in defaults
        val localConstructor = constructorRef
        // The constructor is looked up on first need and stored, and @Volatile makes the stored
        // reference visible to other threads, so two threads racing here only repeat the lookup.
        val constructorRef: Constructor<MagentoAddToCartItemDTO> = if (localConstructor == null) {
            val constructor = MagentoAddToCartItemDTO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructor.also { this.constructorRef = it }
        } else {
            localConstructor
        }
        // The mask follows the seven values, and its set bits tell the constructor which
        // parameters get defaults. For example, mask0 = -2 (only item_id seen) defaults the other
        // six, and the trailing null fills the marker parameter.
        return constructorRef.newInstance(
            itemId,
            sku,
            qty,
            name,
            price,
            productType,
            quoteId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MagentoAddToCartItemDTO?) {
        // A null DTO throws instead of being written as null, so callers who need null output must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its property is null, and whether the null then appears
        // in the output depends on the writer's null-serialization setting.
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, value.itemId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value.qty)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value.productType)
        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value.quoteId)
        writer.endObject()
    }

    override fun toString(): String {
        // The 45 equals the character count of the label text.
        return MiscUtils.buildString(45, "GeneratedJsonAdapter(MagentoAddToCartItemDTO)")
    }
}
