/*
 * Converts between JSON objects and SubscriptionMainInitDTO with Moshi, mapping snake_case keys to
 * constructor parameters. fromJson reads keys in any order and matches each against a fixed name
 * table. A key's position in that table picks both the local variable it fills and a bit in a
 * 23-bit presence mask; unknown keys are skipped. Once the object ends, the mask decides between
 * calling the plain constructor and calling a cached reflective default-argument constructor that
 * fills absent fields with the class's defaults. toJson writes all 23 keys in the same table
 * order.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Uses the Moshi instance only to resolve the four value adapters below; apart from the cached
 * constructor, it keeps no state between calls.
 */
class SubscriptionMainInitDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMainInitDTO>() {
    /**
     * A name's position here is the index selectName returns, so this table must stay aligned with
     * the when branches in fromJson and with the bit each branch clears: index n clears bit 1 shl
     * n, e.g. "discount" is index 7 and clears 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "customer_id", "seller", "state", "subscription_entity_id", "new",
            "store_id", "discount", "is_log", "active", "subscribe_type",
            "state_name", "title", "date", "ship_to", "shipping_address_id",
            "billing_address_id", "is_subscribed_in_store", "renew",
            "profile_url", "subscribe_type_price", "first_order_date",
            "frequency_name")

    /**
     * Shared by all 15 String fields, not only id; a JSON null decodes to Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boxed Int type, so a JSON null yields null instead of failing; used for
     * subscription_entity_id and store_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "subscriptionEntityId")

    /**
     * Boxed Boolean adapter shared by new, is_log, active, is_subscribed_in_store and renew.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "new")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

    @Volatile
    private var constructorRef: Constructor<SubscriptionMainInitDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SubscriptionMainInitDTO"})"

    /**
     * The reader must be at the start of a JSON object. A missing key leaves its local null and
     * its mask bit set. An explicit JSON null still clears the bit, so only absent keys fall back
     * to defaults. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SubscriptionMainInitDTO {
        var id: String? = null
        var customerId: String? = null
        var seller: String? = null
        var state: String? = null
        var subscriptionEntityId: Int? = null
        var `new`: Boolean? = null
        var storeId: Int? = null
        var discount: Double? = null
        var isLog: Boolean? = null
        var active: Boolean? = null
        var subscribeType: String? = null
        var stateName: String? = null
        var title: String? = null
        var date: String? = null
        var shipTo: String? = null
        var shippingAddressId: String? = null
        var billingAddressId: String? = null
        var isSubscribedInStore: Boolean? = null
        var renew: Boolean? = null
        var profileUrl: String? = null
        var subscribeTypePrice: String? = null
        var firstOrderDate: String? = null
        var frequencyName: String? = null
        // All bits start set, and bit n is cleared when the key at options index n is read. Only
        // the low 23 bits can be cleared, so the top 9 always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; any other result is its index
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    seller = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    subscriptionEntityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    `new` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    storeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    isLog = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    subscribeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    stateName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    shipTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    shippingAddressId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    billingAddressId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    isSubscribedInStore = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    renew = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    profileUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    subscribeTypePrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    firstOrderDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    frequencyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for the
        // caller.
        reader.endObject()
        // 0xff800000 is -1 with the low 23 bits cleared, meaning every key was present, so the
        // constructor runs directly with no defaults. Example: JSON with only id and title gives
        // mask0 = -1 and not 0x1001, which fails this test and takes the reflective path.
        if (mask0 == 0xff800000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SubscriptionMainInitDTO(
                    id = id,
                    customerId = customerId,
                    seller = seller,
                    state = state,
                    subscriptionEntityId = subscriptionEntityId,
                    `new` = `new`,
                    storeId = storeId,
                    discount = discount,
                    log = isLog,
                    active = active,
                    subscribeType = subscribeType,
                    stateName = stateName,
                    title = title,
                    date = date,
                    shipTo = shipTo,
                    shippingAddressId = shippingAddressId,
                    billingAddressId = billingAddressId,
                    subscribedInStore = isSubscribedInStore,
                    renew = renew,
                    profileUrl = profileUrl,
                    subscribeTypePrice = subscribeTypePrice,
                    firstOrderDate = firstOrderDate,
                    frequencyName = frequencyName
            )
        } else {
            // The parameter list mirrors the 23 constructor parameters, followed by an int mask
            // and a DefaultConstructorMarker. That is the shape Kotlin gives the synthetic
            // constructor of a class with default parameter values. getDeclaredConstructor throws
            // NoSuchMethodException if no constructor of that shape exists.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubscriptionMainInitDTO> =
                    this.constructorRef ?:
                    SubscriptionMainInitDTO::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, Boolean::class.javaObjectType,
                            Int::class.javaObjectType, Double::class.javaObjectType,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                            .also { this.constructorRef = it }
            // Each set mask bit tells the synthetic constructor to replace that argument with its
            // declared default, so the null passed for an absent field is ignored; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                    id,
                    customerId,
                    seller,
                    state,
                    subscriptionEntityId,
                    `new`,
                    storeId,
                    discount,
                    isLog,
                    active,
                    subscribeType,
                    stateName,
                    title,
                    date,
                    shipTo,
                    shippingAddressId,
                    billingAddressId,
                    isSubscribedInStore,
                    renew,
                    profileUrl,
                    subscribeTypePrice,
                    firstOrderDate,
                    frequencyName,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes keys in options order with the same adapters used for reading, so fromJson can read
     * the output back. is_log and is_subscribed_in_store take their values from log and
     * subscribedInStore. Whether a null property appears as JSON null follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionMainInitDTO?): Unit {
        // A null value throws instead of being written as JSON null; as the message says, callers
        // that need null support wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value.customerId)

        writer.name("seller")
        nullableStringAdapter.toJson(writer, value.seller)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)

        writer.name("subscription_entity_id")
        nullableIntAdapter.toJson(writer, value.subscriptionEntityId)

        writer.name("new")
        nullableBooleanAdapter.toJson(writer, value.new)

        writer.name("store_id")
        nullableIntAdapter.toJson(writer, value.storeId)

        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value.discount)

        writer.name("is_log")
        nullableBooleanAdapter.toJson(writer, value.log)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)

        writer.name("subscribe_type")
        nullableStringAdapter.toJson(writer, value.subscribeType)

        writer.name("state_name")
        nullableStringAdapter.toJson(writer, value.stateName)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)

        writer.name("ship_to")
        nullableStringAdapter.toJson(writer, value.shipTo)

        writer.name("shipping_address_id")
        nullableStringAdapter.toJson(writer, value.shippingAddressId)

        writer.name("billing_address_id")
        nullableStringAdapter.toJson(writer, value.billingAddressId)

        writer.name("is_subscribed_in_store")
        nullableBooleanAdapter.toJson(writer, value.subscribedInStore)

        writer.name("renew")
        nullableBooleanAdapter.toJson(writer, value.renew)

        writer.name("profile_url")
        nullableStringAdapter.toJson(writer, value.profileUrl)

        writer.name("subscribe_type_price")
        nullableStringAdapter.toJson(writer, value.subscribeTypePrice)

        writer.name("first_order_date")
        nullableStringAdapter.toJson(writer, value.firstOrderDate)

        writer.name("frequency_name")
        nullableStringAdapter.toJson(writer, value.frequencyName)

        writer.endObject()
    }
}
