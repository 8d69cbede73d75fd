/*
 * Converts a cart-totals JSON object to a MagentoCartTotalsDTO and back, using Moshi. Reading uses
 * one name table: each known key maps to an index, a delegate adapter held in a field decodes its
 * value by type, and a bit in a 32-bit mask records that the key was seen. If all 32 keys
 * appeared, the primary constructor is called. Otherwise a reflected defaults constructor is
 * looked up once, cached in a volatile field, and given the mask so that absent properties take
 * their declared defaults. Writing emits all 32 keys in the same order through the same delegates.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.cart.model.RewardsEarn
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per value type, not per property. Construction takes a Moshi instance
 * so nested types (cart items, user, segments, rewards) resolve through whatever adapters that
 * instance has registered.
 */
class MagentoCartTotalsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoCartTotalsDTO>() {

    /**
     * The position of each name here is the index that selectName returns, and fromJson's branches
     * and mask bits rely on it. Entry 0 is bit 0 and entry 31 is bit 31. Reordering, inserting or
     * removing a name shifts every later index, so the when branches and the toJson names must
     * change with it. There are exactly 32 names, which fills one Int mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "grand_total",
        "base_grand_total",
        "subtotal",
        "base_subtotal",
        "discount_amount",
        "base_discount_amount",
        "subtotal_with_discount",
        "base_subtotal_with_discount",
        "shipping_amount",
        "base_shipping_amount",
        "shipping_discount_amount",
        "base_shipping_discount_amount",
        "tax_amount",
        "base_tax_amount",
        "weee_tax_applied_amount",
        "shipping_tax_amount",
        "base_shipping_tax_amount",
        "subtotal_incl_tax",
        "shipping_incl_tax",
        "base_shipping_incl_tax",
        "base_currency_code",
        "quote_currency_code",
        "coupon_code",
        "items_qty",
        "items",
        "customer_info",
        "total_segments",
        "fast_cart",
        "payment_allowed",
        "rewards_earn",
        "looped_in_status",
        "reward_output"
    )

    /**
     * One nullable Double delegate serves all 20 money fields (indices 0 to 19), though the lookup
     * is labelled with grandTotal's name.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "grandTotal")
    /**
     * Shared by baseCurrencyCode, quoteCurrencyCode and couponCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "baseCurrencyCode")
    /**
     * Shared by itemsQty and fastCartType, the property read from the fast_cart key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemsQty")
    /**
     * The element type is kept in the parameterized type, so the delegate decodes each element as
     * a MagentoCartProductItem and not as a raw map.
     */
    private val nullableListOfMagentoCartProductItemAdapter: JsonAdapter<List<MagentoCartProductItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoCartProductItem::class.java),
            emptySet(),
            "items"
        )
    /**
     * Delegates the nested customer_info object to whatever adapter Moshi has for MagentoUserDTO.
     */
    private val nullableMagentoUserDTOAdapter: JsonAdapter<MagentoUserDTO?> =
        moshi.adapter(MagentoUserDTO::class.java, emptySet(), "customerInfo")
    /**
     * Decodes total_segments as a list whose elements are TotalSegmentDTO objects.
     */
    private val nullableListOfTotalSegmentDTOAdapter: JsonAdapter<List<TotalSegmentDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TotalSegmentDTO::class.java),
            emptySet(),
            "totalSegments"
        )
    /**
     * Shared by paymentAllowed and loopedIn, the property read from the looped_in_status key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paymentAllowed")
    /**
     * RewardsEarn comes from the cart model package, not this one, so its adapter is whatever
     * Moshi resolves for that class.
     */
    private val nullableRewardsEarnAdapter: JsonAdapter<RewardsEarn?> =
        moshi.adapter(RewardsEarn::class.java, emptySet(), "rewardsEarn")
    /**
     * Decodes reward_output as a list of plain strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "rewardOutput"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others. If two threads race they
     * both reflect the same constructor, and the second write simply replaces an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoCartTotalsDTO>? = null

    /**
     * Consumes exactly one JSON object from the reader. An absent key leaves that property at its
     * constructor default. A key present with JSON null sets the property to null and still clears
     * its bit, so an explicit null replaces the default and does not fall back to it.
     */
    override fun fromJson(reader: JsonReader): MagentoCartTotalsDTO {
        // These locals start as null placeholders. For keys that never appear the placeholder is
        // still passed to the constructor, but the set mask bit makes the constructor ignore it.
        var grandTotal: Double? = null
        var baseGrandTotal: Double? = null
        var subtotal: Double? = null
        var baseSubtotal: Double? = null
        var discountAmount: Double? = null
        var baseDiscountAmount: Double? = null
        var subtotalWithDiscount: Double? = null
        var baseSubtotalWithDiscount: Double? = null
        var shippingAmount: Double? = null
        var baseShippingAmount: Double? = null
        var shippingDiscountAmount: Double? = null
        var baseShippingDiscountAmount: Double? = null
        var taxAmount: Double? = null
        var baseTaxAmount: Double? = null
        var weeeTaxAppliedAmount: Double? = null
        var shippingTaxAmount: Double? = null
        var baseShippingTaxAmount: Double? = null
        var subtotalInclTax: Double? = null
        var shippingInclTax: Double? = null
        var baseShippingInclTax: Double? = null
        var baseCurrencyCode: String? = null
        var quoteCurrencyCode: String? = null
        var couponCode: String? = null
        var itemsQty: Int? = null
        var items: List<MagentoCartProductItem>? = null
        var customerInfo: MagentoUserDTO? = null
        var totalSegments: List<TotalSegmentDTO>? = null
        // Filled from the fast_cart key. The local name follows the property, not the JSON key.
        var fastCartType: Int? = null
        var paymentAllowed: Boolean? = null
        var rewardsEarn: RewardsEarn? = null
        // Filled from the looped_in_status key.
        var loopedIn: Boolean? = null
        var rewardOutput: List<String>? = null
        // Each property found in the JSON clears its bit; remaining set bits use constructor defaults
        var mask0 = -1

        // Throws if the next token is not an object start. A JSON null for the whole DTO never
        // reaches this adapter unless it is wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for a name not in the
            // table. If a key repeats, the later value overwrites the earlier one and the bit
            // stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested objects
                    // included, so extra server fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    grandTotal = nullableDoubleAdapter.fromJson(reader)
                    // Clearing is idempotent, so a repeated key leaves the mask unchanged.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    subtotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    baseSubtotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    subtotalWithDiscount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    baseSubtotalWithDiscount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    shippingAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    baseShippingAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    shippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    baseShippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    taxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    weeeTaxAppliedAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    shippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    baseShippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    subtotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    shippingInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    baseShippingInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    quoteCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    itemsQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    items = nullableListOfMagentoCartProductItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    customerInfo = nullableMagentoUserDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    totalSegments = nullableListOfTotalSegmentDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    fastCartType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    paymentAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    rewardsEarn = nullableRewardsEarnAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    loopedIn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    rewardOutput = nullableListOfStringAdapter.fromJson(reader)
                    // 1 shl 31 is Int.MIN_VALUE, and its inverse clears only the sign bit. After
                    // this, mask0 is no longer negative unless bits 0 to 30 are also still set.
                    // For example, with only grand_total and items present, mask0 goes from -1 to
                    // -2 and then to -16777218, with bits 0 and 24 cleared.
                    mask0 = mask0 and (1 shl 31).inv()
                }
            }
        }
        // Throws if the object is not closed here, so this adapter reads one object and nothing
        // after it.
        reader.endObject()

        // Zero means all 32 keys were present, so no default is needed and the reflection path is
        // skipped entirely.
        if (mask0 == 0) {
            return MagentoCartTotalsDTO(
                grandTotal,
                baseGrandTotal,
                subtotal,
                baseSubtotal,
                discountAmount,
                baseDiscountAmount,
                subtotalWithDiscount,
                baseSubtotalWithDiscount,
                shippingAmount,
                baseShippingAmount,
                shippingDiscountAmount,
                baseShippingDiscountAmount,
                taxAmount,
                baseTaxAmount,
                weeeTaxAppliedAmount,
                shippingTaxAmount,
                baseShippingTaxAmount,
                subtotalInclTax,
                shippingInclTax,
                baseShippingInclTax,
                baseCurrencyCode,
                quoteCurrencyCode,
                couponCode,
                itemsQty,
                items,
                customerInfo,
                totalSegments,
                fastCartType,
                paymentAllowed,
                rewardsEarn,
                loopedIn,
                rewardOutput
            )
        }

        // Reads the volatile field once into a local so the rest of the method uses one consistent
        // reference.
        var constructor = constructorRef
        if (constructor == null) {
            // Finds the defaults constructor Kotlin emits for classes with default parameter
            // values. It takes the 32 properties, then an Int bitmask, then a
            // DefaultConstructorMarker. List::class.java is the erased type for all three list
            // parameters, and the element types do not take part in the lookup. The result is
            // cached so reflection happens at most once per adapter in the common single-thread
            // case.
            constructor = MagentoCartTotalsDTO::class.java.getDeclaredConstructor(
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
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                MagentoUserDTO::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                RewardsEarn::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // mask0 goes in the bitmask slot: each bit still set tells the constructor to use that
        // parameter's default. The trailing null fills the marker slot, which exists only to set
        // this constructor's signature apart.
        return constructor.newInstance(
            grandTotal,
            baseGrandTotal,
            subtotal,
            baseSubtotal,
            discountAmount,
            baseDiscountAmount,
            subtotalWithDiscount,
            baseSubtotalWithDiscount,
            shippingAmount,
            baseShippingAmount,
            shippingDiscountAmount,
            baseShippingDiscountAmount,
            taxAmount,
            baseTaxAmount,
            weeeTaxAppliedAmount,
            shippingTaxAmount,
            baseShippingTaxAmount,
            subtotalInclTax,
            shippingInclTax,
            baseShippingInclTax,
            baseCurrencyCode,
            quoteCurrencyCode,
            couponCode,
            itemsQty,
            items,
            customerInfo,
            totalSegments,
            fastCartType,
            paymentAllowed,
            rewardsEarn,
            loopedIn,
            rewardOutput,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON key in the same order as options, including the renamed
     * fast_cart and looped_in_status keys. Null properties go through the nullable delegates.
     * Whether they appear as JSON null or are dropped depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoCartTotalsDTO?) {
        // This adapter does not accept a null DTO. Callers that need one must wrap it with
        // nullSafe(), which writes the null itself.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The property values are read from value_ and nothing is cached between calls, so the
        // same adapter can write any number of DTOs.
        writer.beginObject()
        writer.name("grand_total")
        nullableDoubleAdapter.toJson(writer, value_.grandTotal)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value_.baseGrandTotal)
        writer.name("subtotal")
        nullableDoubleAdapter.toJson(writer, value_.subtotal)
        writer.name("base_subtotal")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotal)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountAmount)
        writer.name("subtotal_with_discount")
        nullableDoubleAdapter.toJson(writer, value_.subtotalWithDiscount)
        writer.name("base_subtotal_with_discount")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotalWithDiscount)
        writer.name("shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingAmount)
        writer.name("base_shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingAmount)
        writer.name("shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingDiscountAmount)
        writer.name("base_shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingDiscountAmount)
        writer.name("tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxAmount)
        writer.name("weee_tax_applied_amount")
        nullableDoubleAdapter.toJson(writer, value_.weeeTaxAppliedAmount)
        writer.name("shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingTaxAmount)
        writer.name("base_shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingTaxAmount)
        writer.name("subtotal_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.subtotalInclTax)
        writer.name("shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.shippingInclTax)
        writer.name("base_shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingInclTax)
        writer.name("base_currency_code")
        nullableStringAdapter.toJson(writer, value_.baseCurrencyCode)
        writer.name("quote_currency_code")
        nullableStringAdapter.toJson(writer, value_.quoteCurrencyCode)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("items_qty")
        nullableIntAdapter.toJson(writer, value_.itemsQty)
        writer.name("items")
        nullableListOfMagentoCartProductItemAdapter.toJson(writer, value_.items)
        writer.name("customer_info")
        nullableMagentoUserDTOAdapter.toJson(writer, value_.customerInfo)
        writer.name("total_segments")
        nullableListOfTotalSegmentDTOAdapter.toJson(writer, value_.totalSegments)
        writer.name("fast_cart")
        nullableIntAdapter.toJson(writer, value_.fastCartType)
        writer.name("payment_allowed")
        nullableBooleanAdapter.toJson(writer, value_.paymentAllowed)
        writer.name("rewards_earn")
        nullableRewardsEarnAdapter.toJson(writer, value_.rewardsEarn)
        writer.name("looped_in_status")
        nullableBooleanAdapter.toJson(writer, value_.loopedIn)
        writer.name("reward_output")
        nullableListOfStringAdapter.toJson(writer, value_.rewardOutput)
        // No key beyond these 32 is written, so unknown fields that fromJson skipped are not
        // round-tripped.
        writer.endObject()
    }

    /**
     * 42 is the exact result length: 20 characters for GeneratedJsonAdapter, 20 for
     * MagentoCartTotalsDTO and 2 for the parentheses, so the builder never grows.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("MagentoCartTotalsDTO").append(')')
    }
}
