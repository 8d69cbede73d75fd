/*
 * Converts OrderConfirmationItemDTO to and from JSON objects with Moshi, mapping 42 snake_case
 * keys onto the DTO's properties. fromJson matches each key against the options table by position
 * and hands its value to one of eight delegate adapters built once in the constructor. For every
 * property it sees, it clears a bit in one of two masks. When every bit is cleared it calls the
 * primary constructor directly; otherwise it finds the Kotlin defaults constructor by reflection,
 * caches it in constructorRef, and passes the masks so absent properties get their declared
 * defaults. toJson names all 42 keys in the same fixed order and nests a parent item through a
 * recursive adapter.
 */
package com.seldetra.core.android.networks.magento.model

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

/**
 * The only state that changes after construction is the cached constructor, so one instance can be
 * reused across many reads and writes. Every delegate is resolved from the Moshi passed in, so
 * that Moshi must be able to supply adapters for the brand, color, size and image element types.
 */
class OrderConfirmationItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderConfirmationItemDTO>() {

    @Volatile
    private var constructorRef: Constructor<OrderConfirmationItemDTO>? = null

    /**
     * The position of each name is the index selectName returns, and it doubles as the bit number.
     * Indices 0 to 31 map to bits 0 to 31 of mask0, and 32 to 41 map to bits 0 to 9 of mask1. The
     * order here must therefore match the when branches, the constructor parameter types and
     * toJson; inserting a name in the middle shifts every later bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "color", "size", "images",
            "applied_rule_ids", "base_discount_amount","base_discount_tax_compensation_amount","base_original_price",
            "base_price","base_price_incl_tax","base_row_total","base_row_total_incl_tax", "base_tax_amount",
            "created_at","discount_amount","discount_percent","free_shipping", "discount_tax_compensation_amount",
            "is_qty_decimal","is_virtual","item_id","name","order_id","original_price","price","price_incl_tax",
            "product_id","product_type","qty_ordered","quote_item_id","row_total", "row_total_incl_tax",
            "row_weight","sku","store_id","tax_amount","tax_percent","updated_at","weight","sku_parent",
            "product_url", "parent_item")

    /**
     * The third argument only names the property in Moshi's error messages if the lookup fails.
     * The list adapter is requested by its full parameterized type, so each element is decoded
     * with the element type's own adapter.
     */
    private val nullableListOfMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> = moshi
            .adapter((Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java)), emptySet(), "brand")

    private val nullableListOfMagentoProductColorDTOAdapter: JsonAdapter<List<MagentoProductColorDTO>?> = moshi
            .adapter((Types.newParameterizedType(List::class.java, MagentoProductColorDTO::class.java)), emptySet(), "color")

    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> = moshi
            .adapter((Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java)), emptySet(), "size")

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi
            .adapter((Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java)), emptySet(), "images")

    /**
     * One instance is shared by every String property: applied_rule_ids, created_at, name,
     * product_type, sku, updated_at, sku_parent and product_url. The name passed here only appears
     * in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appliedRuleIds")

    /**
     * javaObjectType asks for the boxed java.lang.Double adapter. A JSON null therefore comes back
     * as null instead of failing as a primitive would, and the type matches the boxed Double
     * parameters the defaults constructor is looked up with.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "baseDiscountAmount")

    /**
     * The same boxed lookup for Integer serves every whole-number property, including
     * free_shipping, is_qty_decimal and is_virtual. Because these are read as Int, a JSON true
     * there fails to parse. So does a fractional qty_ordered such as 1.5.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "freeShipping")

    /**
     * parent_item is itself decoded by the adapter Moshi resolves for OrderConfirmationItemDTO, so
     * a nested parent gets the same field-by-field read as the outer item.
     */
    private val nullableOrderConfirmationItemDTOAdapter: JsonAdapter<OrderConfirmationItemDTO?> = moshi
            .adapter(OrderConfirmationItemDTO::class.java, emptySet(), "parentItem")

    override fun toString(): String = "GeneratedJsonAdapter(OrderConfirmationItemDTO)"

    /**
     * Keys may come in any order and any subset. If a key appears twice, the later value
     * overwrites the local and wins. A key sent as JSON null stores null and still clears its bit,
     * so the constructor receives null rather than the declared default. beginObject throws
     * JsonDataException if the next token is not an object.
     */
    override fun fromJson(reader: JsonReader): OrderConfirmationItemDTO {
        // A cleared bit marks a property read from JSON; properties left set take the constructor's defaults.
        var mask0 = -1
        // Each local starts as null only as a placeholder. For a property whose bit is still set
        // at the end, the defaults constructor ignores this null and uses the declared default
        // instead.
        var brand: List<MagentoBrandDTO>? = null
        var color: List<MagentoProductColorDTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var images: List<BaseImageV2DTO>? = null
        var appliedRuleIds: String? = null
        var baseDiscountAmount: Double? = null
        var baseDiscountTaxCompensationAmount: Double? = null
        var baseOriginalPrice: Double? = null
        var basePrice: Double? = null
        var basePriceInclTax: Double? = null
        var baseRowTotal: Double? = null
        var baseRowTotalInclTax: Double? = null
        var baseTaxAmount: Double? = null
        var createdAt: String? = null
        var discountAmount: Double? = null
        var discountPercent: Double? = null
        var freeShipping: Int? = null
        var discountTaxCompensationAmount: Double? = null
        var isQtyDecimal: Int? = null
        var isVirtual: Int? = null
        var itemId: Int? = null
        var name: String? = null
        var orderId: Int? = null
        var originalPrice: Double? = null
        var price: Double? = null
        var priceInclTax: Double? = null
        var productId: Int? = null
        var productType: String? = null
        var qtyOrdered: Int? = null
        var quoteItemId: Int? = null
        var rowTotal: Double? = null
        var rowTotalInclTax: Double? = null
        var rowWeight: Double? = null
        var sku: String? = null
        var storeId: Int? = null
        var taxAmount: Double? = null
        var taxPercent: Double? = null
        var updatedAt: String? = null
        var weight: Double? = null
        var parentSku: String? = null
        var productUrl: String? = null
        var parentItem: OrderConfirmationItemDTO? = null
        // mask1 needs only ten bits, for indices 32 to 41. Its upper 22 bits stay set throughout,
        // which is why the all-present check compares it against 0xfffffc00 rather than 0.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index, or -1
            // for a key not in the table. Dispatch relies on that index, never on the key string.
            when (reader.selectName(options)) {
                0 -> {
                    brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                    // Index 0 clears bit 0: when brand is the first key seen, mask0 goes from -1
                    // (all 32 bits set) to -2, which is 0xfffffffe.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    color = nullableListOfMagentoProductColorDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    appliedRuleIds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    baseDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    baseOriginalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    basePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    basePriceInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    baseRowTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    baseRowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    discountPercent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    freeShipping = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    discountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    isQtyDecimal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    isVirtual = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    itemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    originalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    priceInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    qtyOrdered = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    quoteItemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    rowTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    rowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    // Bit 31 is the sign bit: 1 shl 31 is Int.MIN_VALUE, and its inverse is
                    // 0x7fffffff. If row_total_incl_tax is the first key seen, mask0 turns from -1
                    // into 0x7fffffff. mask0 reaches exactly 0 only once all of indices 0 to 31
                    // have been read.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    rowWeight = nullableDoubleAdapter.fromJson(reader)
                    // From index 32 on, the bit count restarts in mask1, with bit equal to index
                    // minus 32. Index 32 clears bit 0, and index 41 clears bit 9.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    storeId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    taxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    taxPercent = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    // The JSON key here is sku_parent, while the property is parentSku; the two
                    // differ in word order.
                    parentSku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    productUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    // This parses a whole nested order item, including its own parent_item if
                    // present, so nested input recurses once per level.
                    parentItem = nullableOrderConfirmationItemDTOAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader just after this item, so a
        // caller reading an array of items can continue with the next element.
        reader.endObject()
        // All 42 properties were present: the primary constructor needs no defaults.
        if (mask0 == 0x0 && mask1 == 0xfffffc00.toInt()) {
            // When the JSON holds all 42 keys, mask0 ends at 0 and mask1 at 0xfffffc00 (-1024),
            // since bits 0 to 9 were cleared. If only sku is absent, mask1 keeps bit 1 and equals
            // 0xfffffc02. The check then fails, and control falls to the reflective path even
            // though 41 properties were read.
            return OrderConfirmationItemDTO(brand = brand, color = color, size = size,images = images, appliedRuleIds = appliedRuleIds,
                    baseDiscountAmount = baseDiscountAmount, baseDiscountTaxCompensationAmount = baseDiscountTaxCompensationAmount,
                    baseOriginalPrice = baseOriginalPrice, basePrice = basePrice, basePriceInclTax = basePriceInclTax, baseRowTotal = baseRowTotal,
                    baseRowTotalInclTax = baseRowTotalInclTax, baseTaxAmount = baseTaxAmount, createdAt = createdAt, discountAmount = discountAmount,
                    discountPercent = discountPercent, freeShipping = freeShipping, discountTaxCompensationAmount = discountTaxCompensationAmount,
                    isQtyDecimal = isQtyDecimal, isVirtual = isVirtual, itemId = itemId, name = name, orderId = orderId, originalPrice = originalPrice,
                    price = price, priceInclTax = priceInclTax, productId = productId, productType = productType, qtyOrdered = qtyOrdered,
                    quoteItemId = quoteItemId,rowTotal = rowTotal, rowTotalInclTax = rowTotalInclTax, rowWeight = rowWeight, sku = sku, storeId = storeId,
                    taxAmount = taxAmount, taxPercent = taxPercent, updatedAt = updatedAt, weight = weight, parentSku = parentSku, productUrl = productUrl,
                    parentItem = parentItem)
        }
        // Some properties were missing: use the synthetic defaults constructor with both masks.
        val localConstructor: Constructor<OrderConfirmationItemDTO> = this.constructorRef
                ?: OrderConfirmationItemDTO::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                        List::class.java, List::class.java, String::class.java, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                        String::class.java, String::class.java, OrderConfirmationItemDTO::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The lookup lists the 42 property types in declaration order, then one primitive Int mask
        // per started group of 32 parameters, then Kotlin's DefaultConstructorMarker.
        // getDeclaredConstructor throws NoSuchMethodException unless these match the DTO exactly.
        // The masks pass through unchanged, so each still-set bit makes the constructor compute
        // that parameter's default; null fills the marker slot. For an empty object {}, both masks
        // stay -1 and every parameter takes its default. An exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(brand, color, size, images, appliedRuleIds, baseDiscountAmount,
                baseDiscountTaxCompensationAmount, baseOriginalPrice, basePrice, basePriceInclTax, baseRowTotal,
                baseRowTotalInclTax, baseTaxAmount, createdAt, discountAmount, discountPercent, freeShipping,
                discountTaxCompensationAmount, isQtyDecimal, isVirtual, itemId, name, orderId, originalPrice, price,
                priceInclTax, productId, productType, qtyOrdered, quoteItemId, rowTotal, rowTotalInclTax, rowWeight,
                sku, storeId, taxAmount, taxPercent, updatedAt, weight, parentSku, productUrl, parentItem,
                mask0, mask1, null)
    }

    /**
     * Rejecting null happens before beginObject, so the writer is never left holding an opened
     * object that was not closed.
     */
    override fun toJson(writer: JsonWriter, dto: OrderConfirmationItemDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are named in options order whatever was present when the item was read. Each value
        // goes through the same delegate that reads it, so a write uses the same snake_case names
        // a read accepts, including sku_parent for parentSku.
        writer.beginObject()
        writer.name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, dto.brand)
        writer.name("color")
        nullableListOfMagentoProductColorDTOAdapter.toJson(writer, dto.color)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, dto.size)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, dto.images)
        writer.name("applied_rule_ids")
        nullableStringAdapter.toJson(writer, dto.appliedRuleIds)
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, dto.baseDiscountAmount)
        writer.name("base_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, dto.baseDiscountTaxCompensationAmount)
        writer.name("base_original_price")
        nullableDoubleAdapter.toJson(writer, dto.baseOriginalPrice)
        writer.name("base_price")
        nullableDoubleAdapter.toJson(writer, dto.basePrice)
        writer.name("base_price_incl_tax")
        nullableDoubleAdapter.toJson(writer, dto.basePriceInclTax)
        writer.name("base_row_total")
        nullableDoubleAdapter.toJson(writer, dto.baseRowTotal)
        writer.name("base_row_total_incl_tax")
        nullableDoubleAdapter.toJson(writer, dto.baseRowTotalInclTax)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, dto.baseTaxAmount)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, dto.createdAt)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, dto.discountAmount)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, dto.discountPercent)
        writer.name("free_shipping")
        nullableIntAdapter.toJson(writer, dto.freeShipping)
        writer.name("discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, dto.discountTaxCompensationAmount)
        writer.name("is_qty_decimal")
        nullableIntAdapter.toJson(writer, dto.isQtyDecimal)
        writer.name("is_virtual")
        nullableIntAdapter.toJson(writer, dto.isVirtual)
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, dto.itemId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)
        writer.name("order_id")
        nullableIntAdapter.toJson(writer, dto.orderId)
        writer.name("original_price")
        nullableDoubleAdapter.toJson(writer, dto.originalPrice)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, dto.price)
        writer.name("price_incl_tax")
        nullableDoubleAdapter.toJson(writer, dto.priceInclTax)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, dto.productId)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, dto.productType)
        writer.name("qty_ordered")
        nullableIntAdapter.toJson(writer, dto.qtyOrdered)
        writer.name("quote_item_id")
        nullableIntAdapter.toJson(writer, dto.quoteItemId)
        writer.name("row_total")
        nullableDoubleAdapter.toJson(writer, dto.rowTotal)
        writer.name("row_total_incl_tax")
        nullableDoubleAdapter.toJson(writer, dto.rowTotalInclTax)
        writer.name("row_weight")
        nullableDoubleAdapter.toJson(writer, dto.rowWeight)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, dto.sku)
        writer.name("store_id")
        nullableIntAdapter.toJson(writer, dto.storeId)
        writer.name("tax_amount")
        nullableDoubleAdapter.toJson(writer, dto.taxAmount)
        writer.name("tax_percent")
        nullableDoubleAdapter.toJson(writer, dto.taxPercent)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, dto.updatedAt)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, dto.weight)
        writer.name("sku_parent")
        nullableStringAdapter.toJson(writer, dto.parentSku)
        writer.name("product_url")
        nullableStringAdapter.toJson(writer, dto.productUrl)
        // The parent is written through the same recursive delegate used to read it. Its fields,
        // and any parent of its own, nest as a full object under parent_item.
        writer.name("parent_item")
        nullableOrderConfirmationItemDTOAdapter.toJson(writer, dto.parentItem)
        writer.endObject()
    }
}
