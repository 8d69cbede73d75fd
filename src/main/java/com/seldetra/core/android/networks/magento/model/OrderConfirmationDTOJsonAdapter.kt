/*
 * Converts a JSON order-confirmation object to an OrderConfirmationDTO and back, using Moshi.
 * fromJson matches each key against a fixed name table, reads the value with a per-type delegate
 * adapter, and records in two int bit masks which keys actually appeared. If every key appeared,
 * the DTO is built with its normal constructor. Otherwise the Kotlin default-arguments constructor
 * is found by reflection once, cached, and called with the masks so that absent properties take
 * their declared defaults. toJson writes the same keys in the same order, so the name table, the
 * branch indexes, the mask bits and the constructor argument order must all stay aligned.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.common.network.model.order.ExtensionAttributesShopping
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is resolved from the given Moshi instance once, when this adapter is
 * constructed, and reused for every read and write.
 */
class OrderConfirmationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderConfirmationDTO>() {
    /**
     * The position of each name in this table is the index selectName returns, and fromJson's when
     * branches and mask bits are keyed to it. For example, "order_currency_code" is index 31 and
     * "protect_code" is index 32. Inserting, removing or reordering a name shifts every later
     * index and must be matched in fromJson and in the constructor argument order. Options
     * pre-encodes the names so the reader can match a key without first building a String for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "shipping_address",
        "applied_rule_ids",
        "base_currency_code",
        "base_discount_amount",
        "base_grand_total",
        "base_discount_tax_compensation_amount",
        "base_shipping_amount",
        "base_shipping_discount_amount",
        "base_shipping_incl_tax",
        "base_shipping_tax_amount",
        "base_subtotal",
        "base_subtotal_incl_tax",
        "base_tax_amount",
        "base_total_due",
        "base_to_global_rate",
        "base_to_order_rate",
        "billing_address_id",
        "created_at",
        "customer_email",
        "customer_group_id",
        "customer_is_guest",
        "customer_note_notify",
        "discount_amount",
        "discount_description",
        "email_sent",
        "entity_id",
        "global_currency_code",
        "discount_tax_compensation_amount",
        "increment_id",
        "is_virtual",
        "order_currency_code",
        "protect_code",
        "quote_id",
        "shipping_amount",
        "shipping_description",
        "shipping_discount_amount",
        "shipping_discount_tax_compensation_amount",
        "shipping_incl_tax",
        "shipping_tax_amount",
        "state",
        "status",
        "store_currency_code",
        "store_id",
        "store_name",
        "store_to_base_rate",
        "store_to_order_rate",
        "subtotal",
        "subtotal_incl_tax",
        "tax_amount",
        "total_due",
        "total_item_count",
        "total_qty_ordered",
        "updated_at",
        "weight",
        "billing_address",
        "payment",
        "additional_data",
        "extension_attributes",
        "status_label",
        "data_layer",
    )

    /**
     * Only affects how this adapter prints in logs and error messages; it has no role in parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"OrderConfirmationDTO"})"

    /**
     * Types.newParameterizedType builds the runtime type List<OrderConfirmationItemDTO>;
     * MutableList::class.java is java.util.List, because Kotlin's List and MutableList map to the
     * same Java interface. The third argument is only a label Moshi uses when describing this
     * lookup.
     */
    private val nullableListOfOrderConfirmationItemDTOAdapter =
        moshi.adapter<List<OrderConfirmationItemDTO>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                OrderConfirmationItemDTO::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * One adapter serves both shipping_address and billing_address, because both properties have
     * the same type; the label names only the first of them.
     */
    private val nullableOrderAddressDTOAdapter =
        moshi.adapter<OrderAddressDTO?>(
            OrderAddressDTO::class.java,
            emptySet(),
            "shippingAddress",
        )

    /**
     * Shared by every String property, not just appliedRuleIds; the label names only the first
     * property that uses it. A JSON null yields a Kotlin null instead of an error.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "appliedRuleIds",
    )

    /**
     * Shared by all Double properties. javaObjectType asks for boxed java.lang.Double, so a JSON
     * null becomes null instead of failing the way a primitive double would.
     */
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "baseDiscountAmount")

    /**
     * Shared by all Int properties, including ids, flags such as customerIsGuest and isVirtual,
     * and counts. A JSON number with a fraction, such as 2.5, cannot be read as an int, and Moshi
     * throws a JsonDataException for it.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "billingAddressId",
    )

    /**
     * Delegates the nested payment object to whatever adapter Moshi has registered for PaymentDTO.
     */
    private val nullablePaymentDTOAdapter = moshi.adapter<PaymentDTO?>(
        PaymentDTO::class.java,
        emptySet(),
        "payment",
    )

    /**
     * Reads the JSON key additional_data into the magentoAdditionalDataDTO property, whose name
     * differs from the key.
     */
    private val nullableMagentoAdditionalDataDTOAdapter =
        moshi.adapter<MagentoAdditionalDataDTO?>(
            MagentoAdditionalDataDTO::class.java,
            emptySet(),
            "magentoAdditionalDataDTO",
        )

    /**
     * ExtensionAttributesShopping comes from the common network model package, so this adapter is
     * resolved the same way as the others even though the type lives outside this package.
     */
    private val nullableExtensionAttributesShoppingAdapter =
        moshi.adapter<ExtensionAttributesShopping?>(
            ExtensionAttributesShopping::class.java,
            emptySet(),
            "extensionAttributes",
        )

    /**
     * Builds the runtime type List<DataLayer> for the data_layer key in the same way as the items
     * list adapter.
     */
    private val nullableListOfNullableDataLayerAdapter = moshi.adapter<List<DataLayer>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            DataLayer::class.java,
        ),
        emptySet(),
        "dataLayer",
    )

    @Volatile
    private var constructorRef: Constructor<OrderConfirmationDTO>? = null
    /**
     * Reads exactly one JSON object and returns the DTO; it throws if the next token is not an
     * object. Keys may come in any order, and a key that appears twice keeps its last value.
     * Unknown keys are skipped. Keys that are absent leave their properties to the DTO's declared
     * defaults.
     */
    override fun fromJson(reader: JsonReader): OrderConfirmationDTO {
        // Every local starts as null. Null alone cannot tell "key absent" from "key present with
        // JSON null", so the masks below track presence separately.
        var items: List<OrderConfirmationItemDTO>? = null
        var shippingAddress: OrderAddressDTO? = null
        var appliedRuleIds: String? = null
        var baseCurrencyCode: String? = null
        var baseDiscountAmount: Double? = null
        var baseGrandTotal: Double? = null
        var baseDiscountTaxCompensationAmount: Double? = null
        var baseShippingAmount: Double? = null
        var baseShippingDiscountAmount: Double? = null
        var baseShippingInclTax: Double? = null
        var baseShippingTaxAmount: Double? = null
        var baseSubtotal: Double? = null
        var baseSubtotalInclTax: Double? = null
        var baseTaxAmount: Double? = null
        var baseTotalDue: Double? = null
        var baseToGlobalRate: Double? = null
        var baseToOrderRate: Double? = null
        var billingAddressId: Int? = null
        var createdAt: String? = null
        var customerEmail: String? = null
        var customerGroupId: Int? = null
        var customerIsGuest: Int? = null
        var customerNoteNotify: Int? = null
        var discountAmount: Double? = null
        var discountDescription: String? = null
        var emailSent: Int? = null
        var entityId: Int? = null
        var globalCurrencyCode: String? = null
        var discountTaxCompensationAmount: Double? = null
        var incrementId: String? = null
        var isVirtual: Int? = null
        var orderCurrencyCode: String? = null
        var protectCode: String? = null
        var quoteId: Int? = null
        var shippingAmount: Double? = null
        var shippingDescription: String? = null
        var shippingDiscountAmount: Double? = null
        var shippingDiscountTaxCompensationAmount: Double? = null
        var shippingInclTax: Double? = null
        var shippingTaxAmount: Double? = null
        var state: String? = null
        var status: String? = null
        var storeCurrencyCode: String? = null
        var storeId: Int? = null
        var storeName: String? = null
        var storeToBaseRate: Double? = null
        var storeToOrderRate: Double? = null
        var subtotal: Double? = null
        var subtotalInclTax: Double? = null
        var taxAmount: Double? = null
        var totalDue: Double? = null
        var totalItemCount: Int? = null
        var totalQtyOrdered: Int? = null
        var updatedAt: String? = null
        var weight: Double? = null
        var billingAddress: OrderAddressDTO? = null
        var payment: PaymentDTO? = null
        var magentoAdditionalDataDTO: MagentoAdditionalDataDTO? = null
        var extensionAttributes: ExtensionAttributesShopping? = null
        var statusLabel: String? = null
        var dataLayer: List<DataLayer>? = null
        // Both masks start with all 32 bits set (-0x1 is 0xFFFFFFFF), meaning nothing has been
        // seen yet. mask0 covers table indexes 0–31 and mask1 covers indexes 32–60, one bit each:
        // index i clears bit i in mask0, and index 32+k clears bit k in mask1.
        var mask0 = -0x1
        var mask1 = -0x1
        // Consumes the opening brace; the loop below then handles one name/value pair per pass
        // until the reader reports no more pairs in this object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its position in options, or -1 if the key is
            // not in the table. The matching branch must then consume exactly one value, or the
            // next pass would read a value as a key.
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfOrderConfirmationItemDTOAdapter.fromJson(reader)
                    // Clearing the bit marks the key as present even when its value was JSON null.
                    // A present null therefore stays null in the DTO instead of being replaced by
                    // the property's default.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    shippingAddress = nullableOrderAddressDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    appliedRuleIds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    baseDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    baseShippingAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    baseShippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    baseShippingInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    baseShippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    baseSubtotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    baseSubtotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    baseTotalDue = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    baseToGlobalRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    baseToOrderRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                // billing_address_id is an integer id, while the nested billing_address object is
                // read separately at index 55 by the shared address adapter.
                17 -> {
                    billingAddressId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    customerEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    customerGroupId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    customerIsGuest = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    customerNoteNotify = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    discountDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    emailSent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    entityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }

                27 -> {
                    globalCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }

                28 -> {
                    discountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    incrementId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    isVirtual = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    orderCurrencyCode = nullableStringAdapter.fromJson(reader)
                    // 0x7fffffff clears bit 31, the sign bit, which is the same as
                    // 0x80000000.inv(). After this, mask0 is 0 only when all of keys 0–31 have
                    // been seen.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    protectCode = nullableStringAdapter.fromJson(reader)
                    // From index 32 on, bits are counted in mask1 starting again at bit 0, so
                    // protect_code (index 32) clears bit 0 of mask1.
                    mask1 = mask1 and 0x1.inv()
                }

                33 -> {
                    quoteId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                34 -> {
                    shippingAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }

                35 -> {
                    shippingDescription = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }

                36 -> {
                    shippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }

                37 -> {
                    shippingDiscountTaxCompensationAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                38 -> {
                    shippingInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }

                39 -> {
                    shippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }

                40 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }

                41 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }

                42 -> {
                    storeCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }

                43 -> {
                    storeId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }

                44 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }

                45 -> {
                    storeToBaseRate = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }

                46 -> {
                    storeToOrderRate = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }

                47 -> {
                    subtotal = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }

                48 -> {
                    subtotalInclTax = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }

                49 -> {
                    taxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }

                50 -> {
                    totalDue = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }

                51 -> {
                    totalItemCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }

                52 -> {
                    totalQtyOrdered = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }

                53 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }

                54 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400000.inv()
                }

                55 -> {
                    billingAddress = nullableOrderAddressDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }

                56 -> {
                    payment = nullablePaymentDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000000.inv()
                }

                57 -> {
                    magentoAdditionalDataDTO =
                        nullableMagentoAdditionalDataDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000000.inv()
                }

                58 -> {
                    extensionAttributes =
                        nullableExtensionAttributesShoppingAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000000.inv()
                }

                59 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000000.inv()
                }

                60 -> {
                    dataLayer = nullableListOfNullableDataLayerAdapter.fromJson(reader)
                    // data_layer, index 60, clears bit 28 of mask1, which is the highest bit used.
                    // Bits 29–31 of mask1 never change, which is why the completeness check
                    // compares against 0x1fffffff.inv() instead of 0.
                    mask1 = mask1 and 0x10000000.inv()
                }

                -1 -> {
                    // An unknown key needs both calls: skipName discards the name that selectName
                    // left unconsumed, and skipValue discards the whole value, including a nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and leaves the reader positioned after this object, so a
        // caller reading an enclosing array or object can continue from there.
        reader.endObject()
        // True only when all 61 keys appeared: mask0 is then 0, and mask1 is 0xE0000000, with only
        // its three unused top bits still set. If only "items" is missing, mask0 is 0x1 and the
        // reflective branch runs, so only items takes its default.
        if (mask0 == 0 && mask1 == 0x1fffffff.inv()) {
            // Every key was present, so every argument is passed explicitly and no defaults are
            // needed; this path avoids reflection entirely.
            return OrderConfirmationDTO(
                items = items,
                shippingAddress = shippingAddress,
                appliedRuleIds = appliedRuleIds,
                baseCurrencyCode = baseCurrencyCode,
                baseDiscountAmount = baseDiscountAmount,
                baseGrandTotal = baseGrandTotal,
                baseDiscountTaxCompensationAmount = baseDiscountTaxCompensationAmount,
                baseShippingAmount = baseShippingAmount,
                baseShippingDiscountAmount = baseShippingDiscountAmount,
                baseShippingInclTax = baseShippingInclTax,
                baseShippingTaxAmount = baseShippingTaxAmount,
                baseSubtotal = baseSubtotal,
                baseSubtotalInclTax = baseSubtotalInclTax,
                baseTaxAmount = baseTaxAmount,
                baseTotalDue = baseTotalDue,
                baseToGlobalRate = baseToGlobalRate,
                baseToOrderRate = baseToOrderRate,
                billingAddressId = billingAddressId,
                createdAt = createdAt,
                customerEmail = customerEmail,
                customerGroupId = customerGroupId,
                customerIsGuest = customerIsGuest,
                customerNoteNotify = customerNoteNotify,
                discountAmount = discountAmount,
                discountDescription = discountDescription,
                emailSent = emailSent,
                entityId = entityId,
                globalCurrencyCode = globalCurrencyCode,
                discountTaxCompensationAmount = discountTaxCompensationAmount,
                incrementId = incrementId,
                isVirtual = isVirtual,
                orderCurrencyCode = orderCurrencyCode,
                protectCode = protectCode,
                quoteId = quoteId,
                shippingAmount = shippingAmount,
                shippingDescription = shippingDescription,
                shippingDiscountAmount = shippingDiscountAmount,
                shippingDiscountTaxCompensationAmount = shippingDiscountTaxCompensationAmount,
                shippingInclTax = shippingInclTax,
                shippingTaxAmount = shippingTaxAmount,
                state = state,
                status = status,
                storeCurrencyCode = storeCurrencyCode,
                storeId = storeId,
                storeName = storeName,
                storeToBaseRate = storeToBaseRate,
                storeToOrderRate = storeToOrderRate,
                subtotal = subtotal,
                subtotalInclTax = subtotalInclTax,
                taxAmount = taxAmount,
                totalDue = totalDue,
                totalItemCount = totalItemCount,
                totalQtyOrdered = totalQtyOrdered,
                updatedAt = updatedAt,
                weight = weight,
                billingAddress = billingAddress,
                payment = payment,
                magentoAdditionalDataDTO = magentoAdditionalDataDTO,
                extensionAttributes = extensionAttributes,
                statusLabel = statusLabel,
                dataLayer = dataLayer,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the bit masks
            val localConstructor: Constructor<OrderConfirmationDTO> =
                this.constructorRef ?: OrderConfirmationDTO::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    OrderAddressDTO::class.java,
                    String::class.java,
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
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    OrderAddressDTO::class.java,
                    PaymentDTO::class.java,
                    MagentoAdditionalDataDTO::class.java,
                    ExtensionAttributesShopping::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments are passed in the order of the parameter type list above, which must match
            // the DTO's primary constructor. They are followed by the two masks, whose set bits
            // tell the constructor which parameters to replace with their defaults, and by null
            // for the marker slot. A set bit in mask0 or mask1 makes the constructor ignore the
            // passed value, which is null for every absent key here. An exception thrown inside
            // the DTO constructor reaches the caller wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                items,
                shippingAddress,
                appliedRuleIds,
                baseCurrencyCode,
                baseDiscountAmount,
                baseGrandTotal,
                baseDiscountTaxCompensationAmount,
                baseShippingAmount,
                baseShippingDiscountAmount,
                baseShippingInclTax,
                baseShippingTaxAmount,
                baseSubtotal,
                baseSubtotalInclTax,
                baseTaxAmount,
                baseTotalDue,
                baseToGlobalRate,
                baseToOrderRate,
                billingAddressId,
                createdAt,
                customerEmail,
                customerGroupId,
                customerIsGuest,
                customerNoteNotify,
                discountAmount,
                discountDescription,
                emailSent,
                entityId,
                globalCurrencyCode,
                discountTaxCompensationAmount,
                incrementId,
                isVirtual,
                orderCurrencyCode,
                protectCode,
                quoteId,
                shippingAmount,
                shippingDescription,
                shippingDiscountAmount,
                shippingDiscountTaxCompensationAmount,
                shippingInclTax,
                shippingTaxAmount,
                state,
                status,
                storeCurrencyCode,
                storeId,
                storeName,
                storeToBaseRate,
                storeToOrderRate,
                subtotal,
                subtotalInclTax,
                taxAmount,
                totalDue,
                totalItemCount,
                totalQtyOrdered,
                updatedAt,
                weight,
                billingAddress,
                payment,
                magentoAdditionalDataDTO,
                extensionAttributes,
                statusLabel,
                dataLayer,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes every property under its snake_case key, in the same order as the options table, so
     * JSON written here reads back through fromJson with the same values.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OrderConfirmationDTO?,
    ) {
        // This adapter itself does not accept a null DTO. Callers wanting null support wrap it
        // with nullSafe(), which writes JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Each name() call below is paired with exactly one value write. Nested properties
        // delegate to their own adapters, which open and close their own objects or arrays.
        writer.beginObject()
        // A null property is handed to its delegate, which writes JSON null. Unless the writer has
        // serializeNulls enabled, Moshi's JsonWriter then drops both the null and its pending
        // name, so null properties are usually absent from the output.
        writer.name("items")
        nullableListOfOrderConfirmationItemDTOAdapter.toJson(writer, value_.items)
        writer.name("shipping_address")
        nullableOrderAddressDTOAdapter.toJson(writer, value_.shippingAddress)
        writer.name("applied_rule_ids")
        nullableStringAdapter.toJson(writer, value_.appliedRuleIds)
        writer.name("base_currency_code")
        nullableStringAdapter.toJson(writer, value_.baseCurrencyCode)
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountAmount)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value_.baseGrandTotal)
        writer.name("base_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountTaxCompensationAmount)
        writer.name("base_shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingAmount)
        writer.name("base_shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingDiscountAmount)
        writer.name("base_shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingInclTax)
        writer.name("base_shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingTaxAmount)
        writer.name("base_subtotal")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotal)
        writer.name("base_subtotal_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotalInclTax)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxAmount)
        writer.name("base_total_due")
        nullableDoubleAdapter.toJson(writer, value_.baseTotalDue)
        writer.name("base_to_global_rate")
        nullableDoubleAdapter.toJson(writer, value_.baseToGlobalRate)
        writer.name("base_to_order_rate")
        nullableDoubleAdapter.toJson(writer, value_.baseToOrderRate)
        writer.name("billing_address_id")
        nullableIntAdapter.toJson(writer, value_.billingAddressId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("customer_email")
        nullableStringAdapter.toJson(writer, value_.customerEmail)
        writer.name("customer_group_id")
        nullableIntAdapter.toJson(writer, value_.customerGroupId)
        writer.name("customer_is_guest")
        nullableIntAdapter.toJson(writer, value_.customerIsGuest)
        writer.name("customer_note_notify")
        nullableIntAdapter.toJson(writer, value_.customerNoteNotify)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("discount_description")
        nullableStringAdapter.toJson(writer, value_.discountDescription)
        writer.name("email_sent")
        nullableIntAdapter.toJson(writer, value_.emailSent)
        writer.name("entity_id")
        nullableIntAdapter.toJson(writer, value_.entityId)
        writer.name("global_currency_code")
        nullableStringAdapter.toJson(writer, value_.globalCurrencyCode)
        writer.name("discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountTaxCompensationAmount)
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value_.incrementId)
        writer.name("is_virtual")
        nullableIntAdapter.toJson(writer, value_.isVirtual)
        writer.name("order_currency_code")
        nullableStringAdapter.toJson(writer, value_.orderCurrencyCode)
        writer.name("protect_code")
        nullableStringAdapter.toJson(writer, value_.protectCode)
        writer.name("quote_id")
        nullableIntAdapter.toJson(writer, value_.quoteId)
        writer.name("shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingAmount)
        writer.name("shipping_description")
        nullableStringAdapter.toJson(writer, value_.shippingDescription)
        writer.name("shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingDiscountAmount)
        writer.name("shipping_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.shippingDiscountTaxCompensationAmount,
        )
        writer.name("shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.shippingInclTax)
        writer.name("shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingTaxAmount)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_currency_code")
        nullableStringAdapter.toJson(writer, value_.storeCurrencyCode)
        writer.name("store_id")
        nullableIntAdapter.toJson(writer, value_.storeId)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("store_to_base_rate")
        nullableDoubleAdapter.toJson(writer, value_.storeToBaseRate)
        writer.name("store_to_order_rate")
        nullableDoubleAdapter.toJson(writer, value_.storeToOrderRate)
        writer.name("subtotal")
        nullableDoubleAdapter.toJson(writer, value_.subtotal)
        writer.name("subtotal_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.subtotalInclTax)
        writer.name("tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("total_due")
        nullableDoubleAdapter.toJson(writer, value_.totalDue)
        writer.name("total_item_count")
        nullableIntAdapter.toJson(writer, value_.totalItemCount)
        writer.name("total_qty_ordered")
        nullableIntAdapter.toJson(writer, value_.totalQtyOrdered)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        writer.name("billing_address")
        nullableOrderAddressDTOAdapter.toJson(writer, value_.billingAddress)
        writer.name("payment")
        nullablePaymentDTOAdapter.toJson(writer, value_.payment)
        // The property magentoAdditionalDataDTO is written back under additional_data, the same
        // key fromJson reads it from.
        writer.name("additional_data")
        nullableMagentoAdditionalDataDTOAdapter.toJson(
            writer,
            value_.magentoAdditionalDataDTO,
        )
        writer.name("extension_attributes")
        nullableExtensionAttributesShoppingAdapter.toJson(
            writer,
            value_.extensionAttributes,
        )
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value_.statusLabel)
        writer.name("data_layer")
        // data_layer is written last, matching its last position, index 60, in the options table.
        nullableListOfNullableDataLayerAdapter.toJson(writer, value_.dataLayer)
        // Closes the object opened at the start; an unbalanced writer would make the enclosing
        // JSON invalid.
        writer.endObject()
    }
}
