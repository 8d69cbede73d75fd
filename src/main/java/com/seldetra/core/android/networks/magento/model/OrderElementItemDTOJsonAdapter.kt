/*
 * Converts between JSON objects with snake_case keys and OrderElementItemDTO instances using
 * Moshi. fromJson reads keys in any order by matching them against a fixed options table and hands
 * each value to one of seven shared child adapters. While reading, it records which of the 53
 * properties appeared in two bit masks. Once the object closes, it either calls the DTO
 * constructor directly or, if anything was absent, calls a reflectively found constructor that
 * fills defaults, cached in constructorRef. toJson writes the same 53 keys back in table order.
 * The options table, the when indices, the mask bits, both constructor argument lists and the
 * toJson sequence must all stay aligned.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

/**
 * The child adapters are resolved from the supplied Moshi once, when an instance is built, and
 * every fromJson and toJson call afterwards reuses them. Building an instance fails if Moshi
 * cannot supply an adapter for one of the list element types.
 */
class OrderElementItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderElementItemDTO>() {

    @Volatile
    private var constructorRef: Constructor<OrderElementItemDTO>? = null

    /**
     * The position of each key in this list is the index that selectName returns, and it must
     * match the when branch and the mask bit for that property. For example, "free_shipping" sits
     * at 22, ahead of "discount_tax_compensation_amount" at 23. Reordering or inserting keys
     * without updating fromJson would route values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "brand",
            "color",
            "size",
            "images",
            "amount_refunded",
            "applied_rule_ids",
            "base_amount_refunded",
            "base_discount_amount",
            "base_discount_invoiced",
            "base_discount_tax_compensation_amount",
            "base_original_price",
            "base_price",
            "base_price_incl_tax",
            "base_row_invoiced",
            "base_row_total",
            "base_row_total_incl_tax",
            "base_tax_amount",
            "base_tax_invoiced",
            "created_at",
            "discount_amount",
            "discount_invoiced",
            "discount_percent",
            "free_shipping",
            "discount_tax_compensation_amount",
            "is_qty_decimal",
            "is_virtual",
            "item_id",
            "name",
            "no_discount",
            "order_id",
            "original_price",
            "price",
            "price_incl_tax",
            "product_id",
            "product_type",
            "qty_canceled",
            "qty_invoiced",
            "qty_ordered",
            "qty_refunded",
            "qty_returned",
            "qty_shipped",
            "quote_item_id",
            "row_invoiced",
            "row_total",
            "row_total_incl_tax",
            "row_weight",
            "sku",
            "store_id",
            "tax_amount",
            "tax_invoiced",
            "tax_percent",
            "updated_at",
            "weight",
        )

    /**
     * Types.newParameterizedType builds the List<MagentoBrandDTO> type, so Moshi supplies a
     * collection adapter that delegates each element to the MagentoBrandDTO adapter. emptySet
     * means no qualifier annotations, and the last argument only names the property in Moshi's
     * error messages.
     */
    private val nullableListOfMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java),
            emptySet(),
            "brand",
        )

    /**
     * This works the same way as the brand adapter, with MagentoProductColorDTO as the element
     * type, and is used only for "color".
     */
    private val nullableListOfMagentoProductColorDTOAdapter: JsonAdapter<List<MagentoProductColorDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoProductColorDTO::class.java),
            emptySet(),
            "color",
        )

    /**
     * This works the same way, with MagentoProductsSizeDTO as the element type, and is used only
     * for "size".
     */
    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java),
            emptySet(),
            "size",
        )

    /**
     * This works the same way, with BaseImageV2DTO as the element type, and is used only for
     * "images".
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
            emptySet(),
            "images",
        )

    /**
     * One instance serves all 29 Double properties, not only the one named here. javaObjectType
     * asks for the boxed java.lang.Double, whose Moshi adapter accepts JSON null and returns null.
     * The primitive double adapter would reject null instead.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amountRefunded")

    /**
     * Shared by all six String properties. A JSON null yields null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appliedRuleIds")

    /**
     * Shared by all 14 Int properties, including isQtyDecimal and isVirtual. Those two are
     * therefore read as numbers: a JSON true or false, or a number with a fractional part such as
     * 2.5, makes fromJson throw instead of converting.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isQtyDecimal")

    /**
     * Returns whatever MiscUtils.buildString produces from its two arguments. Neither fromJson nor
     * toJson calls it, so it only affects how the adapter prints itself.
     */
    override fun toString(): String = MiscUtils.buildString(41, "GeneratedJsonAdapter(OrderElementItemDTO)")

    /**
     * Reads one JSON object into a DTO in three steps. First it collects each value into a local,
     * then it tracks which keys were seen in mask0 and mask1, and finally it picks a construction
     * path from those masks. Keys may arrive in any order, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): OrderElementItemDTO {
        // Every local starts as null. A key missing from the JSON leaves its local null but keeps
        // its mask bit set, so on the defaults path the DTO's own default replaces this null.
        var brand: List<MagentoBrandDTO>? = null
        var color: List<MagentoProductColorDTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var images: List<BaseImageV2DTO>? = null
        var amountRefunded: Double? = null
        var appliedRuleIds: String? = null
        var baseAmountRefunded: Double? = null
        var baseDiscountAmount: Double? = null
        var baseDiscountInvoiced: Double? = null
        var baseDiscountTaxCompensationAmount: Double? = null
        var baseOriginalPrice: Double? = null
        var basePrice: Double? = null
        var basePriceInclTax: Double? = null
        var baseRowInvoiced: Double? = null
        var baseRowTotal: Double? = null
        var baseRowTotalInclTax: Double? = null
        var baseTaxAmount: Double? = null
        var baseTaxInvoiced: Double? = null
        var createdAt: String? = null
        var discountAmount: Double? = null
        var discountInvoiced: Double? = null
        var discountPercent: Double? = null
        // freeShipping is typed Double here and in the constructor. A JSON boolean for
        // "free_shipping" therefore makes the Double adapter throw.
        var freeShipping: Double? = null
        var discountTaxCompensationAmount: Double? = null
        var isQtyDecimal: Int? = null
        var isVirtual: Int? = null
        var itemId: Int? = null
        var name: String? = null
        var noDiscount: Int? = null
        var orderId: Int? = null
        var originalPrice: Double? = null
        var price: Double? = null
        var priceInclTax: Double? = null
        var productId: Int? = null
        var productType: String? = null
        var qtyCanceled: Int? = null
        var qtyInvoiced: Int? = null
        var qtyOrdered: Int? = null
        var qtyRefunded: Int? = null
        var qtyReturned: Int? = null
        var qtyShipped: Int? = null
        var quoteItemId: Int? = null
        var rowInvoiced: Double? = null
        var rowTotal: Double? = null
        var rowTotalInclTax: Double? = null
        var rowWeight: Double? = null
        var sku: String? = null
        var storeId: Int? = null
        var taxAmount: Double? = null
        var taxInvoiced: Double? = null
        var taxPercent: Double? = null
        var updatedAt: String? = null
        var weight: Double? = null
        // Both masks start with every bit set, and each key seen clears one bit. Indices 0 to 31
        // map to bit i of mask0, and indices 32 to 52 map to bit i−32 of mask1.
        var mask0 = -1
        // Only the low 21 bits of mask1 are ever cleared, because it covers the 21 properties from
        // "price_incl_tax" (index 32) to "weight" (index 52). Its upper 11 bits always stay set.
        var mask1 = -1

        // This throws if the next token is not an object. A JSON null in place of a whole item is
        // never turned into a null DTO here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for a key not in the
            // table. If a key appears twice, the second value overwrites the first, and clearing
            // an already cleared bit changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                    // Index 0 clears bit 0. An explicit JSON null for "brand" still clears the
                    // bit, so that null reaches the DTO. An absent "brand" keeps the bit set and
                    // gets the DTO's default instead.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = nullableListOfMagentoProductColorDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    amountRefunded = nullableDoubleAdapter.fromJson(reader)
                    // Index 4 clears bit 4: 0xffffffef is all ones except 0x10.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appliedRuleIds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    baseAmountRefunded = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    baseDiscountInvoiced = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    baseDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    baseOriginalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    basePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    basePriceInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    baseRowInvoiced = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    baseRowTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    baseRowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    baseTaxInvoiced = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    discountInvoiced = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    discountPercent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    freeShipping = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    discountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    isQtyDecimal = nullableIntAdapter.fromJson(reader)
                    // Index 24 clears bit 24 of mask0 (0xfeffffff). The value is kept as an Int,
                    // with no mapping to Boolean.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    isVirtual = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    itemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    noDiscount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    originalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    // Index 31 is the last slot in mask0. Clearing bit 31 with 0x7fffffff flips
                    // the sign bit, so mask0 becomes exactly 0 only when all of keys 0 to 31 were
                    // seen.
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                32 -> {
                    priceInclTax = nullableDoubleAdapter.fromJson(reader)
                    // Index 32 is the first key tracked in mask1, so numbering restarts at bit 0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    qtyCanceled = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    qtyInvoiced = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    qtyOrdered = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    qtyRefunded = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    qtyReturned = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    qtyShipped = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    quoteItemId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    rowInvoiced = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    rowTotal = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    rowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    rowWeight = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    storeId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    taxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    taxInvoiced = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    taxPercent = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    // Index 52 clears bit 20 of mask1, the highest bit ever cleared. That leaves
                    // 0xffe00000 when all 21 mask1 keys were seen.
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first, because selectName leaves an unmatched name
                    // unconsumed. skipValue then discards the whole value, including any nested
                    // array or object. If the reader was set to fail on unknown keys, these calls
                    // throw instead.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so an enclosing reader is positioned after this item, for
        // example at the next element of an array.
        reader.endObject()
        // Every property was present: use the primary constructor, else the one that fills defaults
        if (mask0 == 0 && mask1 == 0xffe00000.toInt()) {
            // Example of the mask check: if all 53 keys were present, mask0 is 0 and mask1 is
            // 0xffe00000, so this plain call runs. If only "weight" is missing, mask1 bit 20 stays
            // set, mask1 is 0xfff00000, and the else branch runs.
            return OrderElementItemDTO(
                brand = brand,
                color = color,
                size = size,
                images = images,
                amountRefunded = amountRefunded,
                appliedRuleIds = appliedRuleIds,
                baseAmountRefunded = baseAmountRefunded,
                baseDiscountAmount = baseDiscountAmount,
                baseDiscountInvoiced = baseDiscountInvoiced,
                baseDiscountTaxCompensationAmount = baseDiscountTaxCompensationAmount,
                baseOriginalPrice = baseOriginalPrice,
                basePrice = basePrice,
                basePriceInclTax = basePriceInclTax,
                baseRowInvoiced = baseRowInvoiced,
                baseRowTotal = baseRowTotal,
                baseRowTotalInclTax = baseRowTotalInclTax,
                baseTaxAmount = baseTaxAmount,
                baseTaxInvoiced = baseTaxInvoiced,
                createdAt = createdAt,
                discountAmount = discountAmount,
                discountInvoiced = discountInvoiced,
                discountPercent = discountPercent,
                freeShipping = freeShipping,
                discountTaxCompensationAmount = discountTaxCompensationAmount,
                isQtyDecimal = isQtyDecimal,
                isVirtual = isVirtual,
                itemId = itemId,
                name = name,
                noDiscount = noDiscount,
                orderId = orderId,
                originalPrice = originalPrice,
                price = price,
                priceInclTax = priceInclTax,
                productId = productId,
                productType = productType,
                qtyCanceled = qtyCanceled,
                qtyInvoiced = qtyInvoiced,
                qtyOrdered = qtyOrdered,
                qtyRefunded = qtyRefunded,
                qtyReturned = qtyReturned,
                qtyShipped = qtyShipped,
                quoteItemId = quoteItemId,
                rowInvoiced = rowInvoiced,
                rowTotal = rowTotal,
                rowTotalInclTax = rowTotalInclTax,
                rowWeight = rowWeight,
                sku = sku,
                storeId = storeId,
                taxAmount = taxAmount,
                taxInvoiced = taxInvoiced,
                taxPercent = taxPercent,
                updatedAt = updatedAt,
                weight = weight,
            )
        } else {
            // Looks up the Kotlin constructor that supports default arguments. It takes every
            // property in declaration order with its declared type, then two primitive Int masks,
            // then the marker type. This list must mirror the DTO exactly. A mismatch only
            // surfaces as NoSuchMethodException the first time an object with a missing key is
            // parsed.
            @Suppress("DEPRECATION") val localConstructor: Constructor<OrderElementItemDTO> =
                this.constructorRef ?: OrderElementItemDTO::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For each set bit, the Kotlin default-argument constructor ignores the passed value
            // and uses the DTO's declared default. For example, if only "sku" is missing, bit 14
            // of mask1 is set, so sku gets its default while every other property takes the value
            // read. The final null fills the marker parameter. An exception thrown inside the
            // constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                brand,
                color,
                size,
                images,
                amountRefunded,
                appliedRuleIds,
                baseAmountRefunded,
                baseDiscountAmount,
                baseDiscountInvoiced,
                baseDiscountTaxCompensationAmount,
                baseOriginalPrice,
                basePrice,
                basePriceInclTax,
                baseRowInvoiced,
                baseRowTotal,
                baseRowTotalInclTax,
                baseTaxAmount,
                baseTaxInvoiced,
                createdAt,
                discountAmount,
                discountInvoiced,
                discountPercent,
                freeShipping,
                discountTaxCompensationAmount,
                isQtyDecimal,
                isVirtual,
                itemId,
                name,
                noDiscount,
                orderId,
                originalPrice,
                price,
                priceInclTax,
                productId,
                productType,
                qtyCanceled,
                qtyInvoiced,
                qtyOrdered,
                qtyRefunded,
                qtyReturned,
                qtyShipped,
                quoteItemId,
                rowInvoiced,
                rowTotal,
                rowTotalInclTax,
                rowWeight,
                sku,
                storeId,
                taxAmount,
                taxInvoiced,
                taxPercent,
                updatedAt,
                weight,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes every property in the same order as the options table. Null values are passed to the
     * writer, and with Moshi's default serializeNulls off, the writer drops both the name and the
     * null. Reading such output back then treats those keys as absent, so a property that was null
     * comes back with the DTO's default whenever that default differs from null.
     */
    override fun toJson(writer: JsonWriter, dto: OrderElementItemDTO?) {
        // A null DTO is rejected here. Wrapping this adapter with nullSafe() lets the wrapper
        // write a JSON null before this method is reached.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call must be followed by exactly one value write. The list adapters write
        // nested arrays, and the scalar adapters write single values.
        writer.beginObject()
        writer.name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, dto.brand)
        writer.name("color")
        nullableListOfMagentoProductColorDTOAdapter.toJson(writer, dto.color)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, dto.size)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, dto.images)
        writer.name("amount_refunded")
        nullableDoubleAdapter.toJson(writer, dto.amountRefunded)
        writer.name("applied_rule_ids")
        nullableStringAdapter.toJson(writer, dto.appliedRuleIds)
        writer.name("base_amount_refunded")
        nullableDoubleAdapter.toJson(writer, dto.baseAmountRefunded)
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, dto.baseDiscountAmount)
        writer.name("base_discount_invoiced")
        nullableDoubleAdapter.toJson(writer, dto.baseDiscountInvoiced)
        writer.name("base_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, dto.baseDiscountTaxCompensationAmount)
        writer.name("base_original_price")
        nullableDoubleAdapter.toJson(writer, dto.baseOriginalPrice)
        writer.name("base_price")
        nullableDoubleAdapter.toJson(writer, dto.basePrice)
        writer.name("base_price_incl_tax")
        nullableDoubleAdapter.toJson(writer, dto.basePriceInclTax)
        writer.name("base_row_invoiced")
        nullableDoubleAdapter.toJson(writer, dto.baseRowInvoiced)
        writer.name("base_row_total")
        nullableDoubleAdapter.toJson(writer, dto.baseRowTotal)
        writer.name("base_row_total_incl_tax")
        nullableDoubleAdapter.toJson(writer, dto.baseRowTotalInclTax)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, dto.baseTaxAmount)
        writer.name("base_tax_invoiced")
        nullableDoubleAdapter.toJson(writer, dto.baseTaxInvoiced)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, dto.createdAt)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, dto.discountAmount)
        writer.name("discount_invoiced")
        nullableDoubleAdapter.toJson(writer, dto.discountInvoiced)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, dto.discountPercent)
        writer.name("free_shipping")
        nullableDoubleAdapter.toJson(writer, dto.freeShipping)
        // Output key order follows these calls, so "free_shipping" comes before
        // "discount_tax_compensation_amount", matching the options table rather than alphabetical
        // order.
        writer.name("discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, dto.discountTaxCompensationAmount)
        writer.name("is_qty_decimal")
        // isQtyDecimal, and likewise isVirtual and noDiscount below, are written as JSON numbers,
        // which keeps the output readable by fromJson.
        nullableIntAdapter.toJson(writer, dto.isQtyDecimal)
        writer.name("is_virtual")
        nullableIntAdapter.toJson(writer, dto.isVirtual)
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, dto.itemId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)
        writer.name("no_discount")
        nullableIntAdapter.toJson(writer, dto.noDiscount)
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
        writer.name("qty_canceled")
        nullableIntAdapter.toJson(writer, dto.qtyCanceled)
        writer.name("qty_invoiced")
        nullableIntAdapter.toJson(writer, dto.qtyInvoiced)
        writer.name("qty_ordered")
        nullableIntAdapter.toJson(writer, dto.qtyOrdered)
        writer.name("qty_refunded")
        nullableIntAdapter.toJson(writer, dto.qtyRefunded)
        writer.name("qty_returned")
        nullableIntAdapter.toJson(writer, dto.qtyReturned)
        writer.name("qty_shipped")
        nullableIntAdapter.toJson(writer, dto.qtyShipped)
        writer.name("quote_item_id")
        nullableIntAdapter.toJson(writer, dto.quoteItemId)
        writer.name("row_invoiced")
        nullableDoubleAdapter.toJson(writer, dto.rowInvoiced)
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
        writer.name("tax_invoiced")
        nullableDoubleAdapter.toJson(writer, dto.taxInvoiced)
        writer.name("tax_percent")
        nullableDoubleAdapter.toJson(writer, dto.taxPercent)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, dto.updatedAt)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, dto.weight)
        // Writes the closing brace. If a child adapter threw earlier, the writer is left inside an
        // unfinished object, and its output should not be treated as a complete item.
        writer.endObject()
    }
}
