/*
 * Converts between the JSON form of an online order and OrdersOnlineItem using Moshi. fromJson
 * reads keys in any order through the options table and hands each value to one of four shared
 * nullable adapters, clearing one bit of a mask for every key it sees. The final mask chooses
 * between the plain constructor and the reflective defaults constructor, which is cached in
 * constructorRef after its first lookup. toJson writes the same 22 keys back in table order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

/**
 * A Moshi instance is needed only at construction, to resolve the value adapters; apart from the
 * cached constructor, no state is kept between calls.
 */
class OrdersOnlineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersOnlineItem>() {

    /**
     * Each name's position is both the index that selectName returns and the mask bit that gets
     * cleared, so reordering or inserting names means renumbering the when branches and the mask
     * constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items", "id", "increment_id", "status", "status_label", "customer_id",
        "order_currency_code", "subtotal", "shipping_and_handling", "base_grand_total",
        "total_paid", "created_at", "updated_at", "customer_email", "customer_name",
        "customer_group", "payment_method", "shipping_name", "shipping_address",
        "shipping_information", "billing_name", "billing_address"
    )

    /**
     * Nested product lists are decoded by whatever adapter the shared Moshi provides for
     * OrdersOnlineProduct.
     */
    private val nullableListOfOrdersOnlineProductAdapter: JsonAdapter<List<OrdersOnlineProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrdersOnlineProduct::class.java), emptySet(), "items")

    /**
     * This one adapter serves id, customer_id and customer_group alike, despite the name passed
     * here.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "incrementId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "subtotal")

    @Volatile
    private var constructorRef: Constructor<OrdersOnlineItem>? = null

    /**
     * The reader must be positioned at an object; a JSON null or array makes beginObject throw,
     * and the method never returns null.
     */
    override fun fromJson(reader: JsonReader): OrdersOnlineItem {
        reader.beginObject()
        // Starts with every bit set, and each recognised key clears bit n, where n is its options
        // index. Example: reading only items and id gives -1 and -2 and -3 = -4, which leaves bits
        // 2..21 set so those 20 properties take their defaults.
        var mask = -1
        // Each local holds the last value read for its key, or null if the key never appeared; the
        // mask, not null, tells an absent key from an explicit null.
        var items: List<OrdersOnlineProduct>? = null
        var id: Int? = null
        var incrementId: String? = null
        var status: String? = null
        var statusLabel: String? = null
        var customerId: Int? = null
        var orderCurrencyCode: String? = null
        var subtotal: Double? = null
        var shippingAndHandling: Double? = null
        var baseGrandTotal: Double? = null
        var totalPaid: Double? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var customerEmail: String? = null
        var customerName: String? = null
        var customerGroup: Int? = null
        var paymentMethod: String? = null
        var shippingName: String? = null
        var shippingAddress: String? = null
        var shippingInformation: String? = null
        var billingName: String? = null
        var billingAddress: String? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields don't fail
            // parsing, and continue leaves the mask untouched.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue(); continue }
                // An explicit JSON null still clears the bit, so the constructor receives null
                // instead of the property's declared default; a repeated key overwrites the
                // earlier value.
                0 -> { items = nullableListOfOrdersOnlineProductAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { id = nullableIntAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { incrementId = nullableStringAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { status = nullableStringAdapter.fromJson(reader); mask = mask and -9 }
                4 -> { statusLabel = nullableStringAdapter.fromJson(reader); mask = mask and -17 }
                5 -> { customerId = nullableIntAdapter.fromJson(reader); mask = mask and -33 }
                6 -> { orderCurrencyCode = nullableStringAdapter.fromJson(reader); mask = mask and -65 }
                7 -> { subtotal = nullableDoubleAdapter.fromJson(reader); mask = mask and -129 }
                8 -> { shippingAndHandling = nullableDoubleAdapter.fromJson(reader); mask = mask and -257 }
                9 -> { baseGrandTotal = nullableDoubleAdapter.fromJson(reader); mask = mask and -513 }
                10 -> { totalPaid = nullableDoubleAdapter.fromJson(reader); mask = mask and -1025 }
                11 -> { createdAt = nullableStringAdapter.fromJson(reader); mask = mask and -2049 }
                12 -> { updatedAt = nullableStringAdapter.fromJson(reader); mask = mask and -4097 }
                13 -> { customerEmail = nullableStringAdapter.fromJson(reader); mask = mask and -8193 }
                14 -> { customerName = nullableStringAdapter.fromJson(reader); mask = mask and -16385 }
                15 -> { customerGroup = nullableIntAdapter.fromJson(reader); mask = mask and -32769 }
                16 -> { paymentMethod = nullableStringAdapter.fromJson(reader); mask = mask and -65537 }
                17 -> { shippingName = nullableStringAdapter.fromJson(reader); mask = mask and -131073 }
                18 -> { shippingAddress = nullableStringAdapter.fromJson(reader); mask = mask and -262145 }
                19 -> { shippingInformation = nullableStringAdapter.fromJson(reader); mask = mask and -524289 }
                20 -> { billingName = nullableStringAdapter.fromJson(reader); mask = mask and -1048577 }
                21 -> { billingAddress = nullableStringAdapter.fromJson(reader); mask = mask and -2097153 }
            }
        }
        reader.endObject()

        // All 22 fields were present, so no defaults are needed
        if (mask == 0xFFC00000.toInt()) {
            // Bits 22..31 are never cleared, which is why the all-present value is 0xFFC00000 and
            // not zero.
            return OrdersOnlineItem(
                items, id, incrementId, status, statusLabel, customerId, orderCurrencyCode,
                subtotal, shippingAndHandling, baseGrandTotal, totalPaid, createdAt, updatedAt,
                customerEmail, customerName, customerGroup, paymentMethod, shippingName,
                shippingAddress, shippingInformation, billingName, billingAddress
            )
        }

        // Otherwise use the synthetic defaults constructor with the mask of missing fields
        val ctor = constructorRef ?: OrdersOnlineItem::class.java
            .getDeclaredConstructor(
                List::class.java,
                Integer::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer::class.javaObjectType,
                String::class.java,
                java.lang.Double::class.javaObjectType,
                java.lang.Double::class.javaObjectType,
                java.lang.Double::class.javaObjectType,
                java.lang.Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The constructor fetched above is Kotlin's defaults constructor: the 22 boxed property
        // types, an Int bitmask and the DefaultConstructorMarker. If this list drifts from
        // OrdersOnlineItem's real constructor, getDeclaredConstructor throws
        // NoSuchMethodException. Bits set in the mask tell that constructor which arguments to
        // replace with defaults, and the trailing null fills the marker slot.
        return ctor.newInstance(
            items,
            id,
            incrementId,
            status,
            statusLabel,
            customerId,
            orderCurrencyCode,
            subtotal,
            shippingAndHandling,
            baseGrandTotal,
            totalPaid,
            createdAt,
            updatedAt,
            customerEmail,
            customerName,
            customerGroup,
            paymentMethod,
            shippingName,
            shippingAddress,
            shippingInformation,
            billingName,
            billingAddress,
            mask,
            null
        )
    }

    /**
     * Writes every property under its snake_case key in options order; null properties pass
     * through the nullable adapters, so whether they appear as null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrdersOnlineItem?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items"); nullableListOfOrdersOnlineProductAdapter.toJson(writer, value.items)
        writer.name("id"); nullableIntAdapter.toJson(writer, value.id)
        writer.name("increment_id"); nullableStringAdapter.toJson(writer, value.incrementId)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("status_label"); nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("customer_id"); nullableIntAdapter.toJson(writer, value.customerId)
        writer.name("order_currency_code"); nullableStringAdapter.toJson(writer, value.orderCurrencyCode)
        writer.name("subtotal"); nullableDoubleAdapter.toJson(writer, value.subtotal)
        writer.name("shipping_and_handling"); nullableDoubleAdapter.toJson(writer, value.shippingAndHandling)
        writer.name("base_grand_total"); nullableDoubleAdapter.toJson(writer, value.baseGrandTotal)
        writer.name("total_paid"); nullableDoubleAdapter.toJson(writer, value.totalPaid)
        writer.name("created_at"); nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("customer_email"); nullableStringAdapter.toJson(writer, value.customerEmail)
        writer.name("customer_name"); nullableStringAdapter.toJson(writer, value.customerName)
        writer.name("customer_group"); nullableIntAdapter.toJson(writer, value.customerGroup)
        writer.name("payment_method"); nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("shipping_name"); nullableStringAdapter.toJson(writer, value.shippingName)
        writer.name("shipping_address"); nullableStringAdapter.toJson(writer, value.shippingAddress)
        writer.name("shipping_information"); nullableStringAdapter.toJson(writer, value.shippingInformation)
        writer.name("billing_name"); nullableStringAdapter.toJson(writer, value.billingName)
        writer.name("billing_address"); nullableStringAdapter.toJson(writer, value.billingAddress)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(38, "GeneratedJsonAdapter(OrdersOnlineItem)")
    }
}
