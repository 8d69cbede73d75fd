/*
 * Converts MagentoCartProductItem to and from JSON with Moshi, field by field, without reflection
 * over properties. The options table, the per-type delegate adapters and the bit mask in fromJson
 * all share one fixed field order, from options_json at index 0 to weight at index 19. When
 * reading, each JSON name that matches clears its own bit in the mask. A fully cleared set of low
 * bits calls the primary constructor directly, and anything less goes through the Kotlin defaults
 * constructor, looked up once by reflection and then cached.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.cart.model.MagentoOptionDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoCartProductItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoCartProductItem>() {
    /**
     * Positions here are the indexes that selectName returns, and each index is also the bit that
     * fromJson clears. Reordering, inserting or removing a name therefore means renumbering the
     * when branches, the mask constants and the params array together. The first key,
     * options_json, fills the Kotlin property options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "options_json",
        "item_id",
        "product",
        "sku",
        "sku_parent",
        "qty",
        "name",
        "price",
        "product_type",
        "quote_id",
        "brand",
        "color",
        "size",
        "message",
        "has_error",
        "images",
        "looped_in_status",
        "base_row_total",
        "original_price",
        "weight"
    )

    /**
     * Each delegate adapter is created once per instance and reused on every call. The last
     * argument is only a label that Moshi uses when reporting a failure to build the delegate.
     */
    private val nullableListOfMagentoOptionDTOAdapter: JsonAdapter<List<MagentoOptionDTO>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, MagentoOptionDTO::class.java
        ), emptySet<Annotation>(), "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet<Annotation>(), "itemId")

    /**
     * One String adapter serves all eight String fields (product, sku, skuParent, name,
     * productType, quoteId, message), because the adapter holds no per-field state.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "product")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet<Annotation>(), "price")

    private val nullableListOfMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, MagentoBrandDTO::class.java
        ), emptySet<Annotation>(), "brand")

    private val nullableListOfMagentoProductColorDTOAdapter:
            JsonAdapter<List<MagentoProductColorDTO>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, MagentoProductColorDTO::class.java
        ), emptySet<Annotation>(), "color")

    private val nullableListOfMagentoProductsSizeDTOAdapter:
            JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, MagentoProductsSizeDTO::class.java
        ), emptySet<Annotation>(), "size")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "hasError")

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, BaseImageV2DTO::class.java
        ), emptySet<Annotation>(), "images")

    /**
     * Holds the defaults constructor after its first lookup. Two threads may each look it up
     * before either stores it; both get the same constructor, so the race only costs a repeated
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoCartProductItem>? = null

    override fun toString(): String = MiscUtils.buildString(44, "GeneratedJsonAdapter(MagentoCartProductItem)")

    /**
     * Writes every one of the 20 names in the same order as the options table, even when a value
     * is null. Whether a null pair actually appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoCartProductItem?) {
        if (value_ == null) {
            // A null top-level item is rejected instead of written as JSON null; callers that need
            // nulls wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options_json")
        nullableListOfMagentoOptionDTOAdapter.toJson(writer, value_.options)
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, value_.itemId)
        writer.name("product")
        nullableStringAdapter.toJson(writer, value_.product)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("sku_parent")
        nullableStringAdapter.toJson(writer, value_.skuParent)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value_.productType)
        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value_.quoteId)
        writer.name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, value_.brand)
        writer.name("color")
        nullableListOfMagentoProductColorDTOAdapter.toJson(writer, value_.color)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, value_.size)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("has_error")
        nullableBooleanAdapter.toJson(writer, value_.hasError)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("looped_in_status")
        nullableBooleanAdapter.toJson(writer, value_.loopedInStatus)
        writer.name("base_row_total")
        nullableDoubleAdapter.toJson(writer, value_.baseRowTotal)
        writer.name("original_price")
        nullableDoubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    /**
     * Reads one JSON object into locals and tracks which keys were present, then chooses a
     * constructor. Absent keys get the class's declared defaults, while a key present with JSON
     * null yields null, because its bit is still cleared. If a key appears twice, the later value
     * wins.
     */
    override fun fromJson(reader: JsonReader): MagentoCartProductItem {
        reader.beginObject()
        var optionsJson: List<MagentoOptionDTO>? = null
        // Starts with all 32 bits set, where a set bit means "not seen, use the default". Bits 0
        // to 19 map to the 20 fields; bits 20 to 31 are never touched.
        var mask0 = -1
        var itemId: Int? = null
        var product: String? = null
        var sku: String? = null
        var skuParent: String? = null
        var qty: Int? = null
        var name: String? = null
        var price: Double? = null
        var productType: String? = null
        var quoteId: String? = null
        var brand: List<MagentoBrandDTO>? = null
        var color: List<MagentoProductColorDTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var message: String? = null
        var hasError: Boolean? = null
        var images: List<BaseImageV2DTO>? = null
        var loopedInStatus: Boolean? = null
        var baseRowTotal: Double? = null
        var originalPrice: Double? = null
        var weight: Double? = null

        while (reader.hasNext()) {
            // selectName matches against the prebuilt options, avoiding a string comparison per
            // key; -1 means the name is not one of the 20.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // consumed and dropped so that the next hasNext/selectName starts at a fresh
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    optionsJson = nullableListOfMagentoOptionDTOAdapter.fromJson(reader)
                    // Clears bit 0. Each later branch clears bit n for index n, for example
                    // 0xffffffdf clears bit 5 for qty.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    itemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    product = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    skuParent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    quoteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    color = nullableListOfMagentoProductColorDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    hasError = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    loopedInStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    baseRowTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    originalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        reader.endObject()
        // True only if all of bits 0 to 19 were cleared, that is, every key was present; the upper
        // 12 bits stay set. Example: an object with only sku and qty leaves mask0 = 0xffffffd7,
        // which is not equal, so the defaults path runs and the other 18 parameters take their
        // declared defaults.
        return if (mask0 == 0xfff00000.toInt()) {
            MagentoCartProductItem(
                optionsJson,
                itemId,
                product,
                sku,
                skuParent,
                qty,
                name,
                price,
                productType,
                quoteId,
                brand,
                color,
                size,
                message,
                hasError,
                images,
                loopedInStatus,
                baseRowTotal,
                originalPrice,
                weight
            )
        } else {
            // Not every field was read: use the synthetic defaults constructor with the presence mask
            val constructorLocal = this.constructorRef
                ?: MagentoCartProductItem::class.java.getDeclaredConstructor(
                    MutableList::class.java, // options
                    Int::class.javaObjectType, // itemId
                    String::class.java, // product
                    String::class.java, // sku
                    String::class.java, // skuParent
                    Int::class.javaObjectType, // qty
                    String::class.java, // name
                    Double::class.javaObjectType, // price
                    String::class.java, // productType
                    String::class.java, // quoteId
                    MutableList::class.java, // brand
                    MutableList::class.java, // color
                    MutableList::class.java, // size
                    String::class.java, // message
                    Boolean::class.javaObjectType, // hasError
                    MutableList::class.java, // images
                    Boolean::class.javaObjectType, // loopedInStatus
                    Double::class.javaObjectType, // baseRowTotal
                    Double::class.javaObjectType, // originalPrice
                    Double::class.javaObjectType, // weight
                    Int::class.javaPrimitiveType, // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The defaults constructor takes the 20 values, then the mask, then a marker argument,
            // giving 22 slots. Fields not read are still null here, but the constructor ignores
            // those slots and substitutes defaults where their mask bit is set.
            val params: Array<Any?> = arrayOfNulls(22)
            params[0] = optionsJson
            params[1] = itemId
            params[2] = product
            params[3] = sku
            params[4] = skuParent
            params[5] = qty
            params[6] = name
            params[7] = price
            params[8] = productType
            params[9] = quoteId
            params[10] = brand
            params[11] = color
            params[12] = size
            params[13] = message
            params[14] = hasError
            params[15] = images
            params[16] = loopedInStatus
            params[17] = baseRowTotal
            params[18] = originalPrice
            params[19] = weight
            // Passes the mask unchanged; the defaults constructor reads the same bit layout, where
            // bit n set means parameter n falls back to its default.
            params[20] = mask0
            // The marker parameter only distinguishes the defaults constructor's signature and is
            // passed as null.
            params[21] = null

            // The spread passes all 22 slots positionally, so their order must match the
            // getDeclaredConstructor parameter list above exactly.
            return constructorLocal.newInstance(*params)
        }
    }

}
