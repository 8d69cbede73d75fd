/*
 * Converts PaymentDTO to and from JSON objects with snake_case keys, using Moshi. fromJson walks
 * the object once, matching each key against options, decoding its value with the adapter for that
 * property's type and clearing one bit of mask0 per key seen, while unknown keys are skipped. When
 * all thirteen keys were seen it calls the primary constructor; otherwise it calls the defaults
 * constructor, which is looked up once by reflection and cached in constructorRef. toJson writes
 * all thirteen keys in a fixed order through the same shared adapters.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDTO>() {
    /**
     * A key's position in this list is the index selectName returns, and that index picks both the
     * when branch and the mask bit in fromJson, so reordering or inserting a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_status",
        "amount_authorized", "amount_ordered", "base_amount_authorized", "base_amount_ordered",
        "base_shipping_amount", "cc_last4", "cc_trans_id", "entity_id", "last_trans_id", "method",
        "parent_id", "shipping_amount")

    /**
     * One adapter per value type is reused by every property of that type: this one serves
     * accountStatus and ccLast4, the Double adapter all six amount fields, the String adapter
     * three and the Int adapter two. Typed Any, these two fields accept any JSON shape, such as a
     * string, number, map or list.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "accountStatus")

    /**
     * javaObjectType requests the boxed Double, so a JSON null is read and written instead of
     * failing as it would for a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amountAuthorized")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ccTransId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "entityId")

    /**
     * Caches the defaults constructor after the first fromJson call with a missing key; concurrent
     * first calls may each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDTO>? = null

    /**
     * Capacity 32 is exactly the length of the result: 21 characters of prefix, 10 of PaymentDTO
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PaymentDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentDTO {
        // One bit per property; a cleared bit means the property was read
        var mask0 = -1
        // Every local starts null, so a key present with a JSON null and a key that is absent both
        // leave null here; only mask0 tells them apart.
        var accountStatus: Any? = null
        var amountAuthorized: Double? = null
        var amountOrdered: Double? = null
        var baseAmountAuthorized: Double? = null
        var baseAmountOrdered: Double? = null
        var baseShippingAmount: Double? = null
        var ccLast4: Any? = null
        var ccTransId: String? = null
        var entityId: Int? = null
        var lastTransId: String? = null
        var method: String? = null
        var parentId: Int? = null
        var shippingAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name and
                    // then its value are both skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountStatus = nullableAnyAdapter.fromJson(reader)
                    // Key index n clears bit 1 shl n, so shipping_amount at index 12 clears
                    // 0x1000. A repeated key clears the same bit again, and its later value
                    // overwrites the earlier one.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    amountAuthorized = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    amountOrdered = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    baseAmountAuthorized = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    baseAmountOrdered = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    baseShippingAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    ccLast4 = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    ccTransId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    entityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    lastTransId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    shippingAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // All properties were present: call the primary constructor directly
        if (mask0 == -8192) {
            return PaymentDTO(
                accountStatus = accountStatus,
                amountAuthorized = amountAuthorized,
                amountOrdered = amountOrdered,
                baseAmountAuthorized = baseAmountAuthorized,
                baseAmountOrdered = baseAmountOrdered,
                baseShippingAmount = baseShippingAmount,
                ccLast4 = ccLast4,
                ccTransId = ccTransId,
                entityId = entityId,
                lastTransId = lastTransId,
                method = method,
                parentId = parentId,
                shippingAmount = shippingAmount
            )
        }
        // Some properties were missing: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<PaymentDTO> = this.constructorRef
            ?: PaymentDTO::class.java.getDeclaredConstructor(
                Any::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Any::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Under Kotlin's defaults-constructor convention, a set bit in mask0 makes PaymentDTO use
        // its declared default for that parameter instead of the passed null, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            accountStatus,
            amountAuthorized,
            amountOrdered,
            baseAmountAuthorized,
            baseAmountOrdered,
            baseShippingAmount,
            ccLast4,
            ccTransId,
            entityId,
            lastTransId,
            method,
            parentId,
            shippingAmount,
            mask0,
            null
        )
    }

    /**
     * Emits all thirteen keys in options order; whether a key whose value is null appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("account_status")
        nullableAnyAdapter.toJson(writer, value_.accountStatus)
        writer.name("amount_authorized")
        nullableDoubleAdapter.toJson(writer, value_.amountAuthorized)
        writer.name("amount_ordered")
        nullableDoubleAdapter.toJson(writer, value_.amountOrdered)
        writer.name("base_amount_authorized")
        nullableDoubleAdapter.toJson(writer, value_.baseAmountAuthorized)
        writer.name("base_amount_ordered")
        nullableDoubleAdapter.toJson(writer, value_.baseAmountOrdered)
        writer.name("base_shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingAmount)
        writer.name("cc_last4")
        nullableAnyAdapter.toJson(writer, value_.ccLast4)
        writer.name("cc_trans_id")
        nullableStringAdapter.toJson(writer, value_.ccTransId)
        writer.name("entity_id")
        nullableIntAdapter.toJson(writer, value_.entityId)
        writer.name("last_trans_id")
        nullableStringAdapter.toJson(writer, value_.lastTransId)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("parent_id")
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingAmount)
        writer.endObject()
    }
}
