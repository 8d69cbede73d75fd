/*
 * Converts DataLayerMatomoOrder objects to and from JSON with Moshi. fromJson matches each key by
 * its position in options and keeps a bit mask of which of the nine properties appeared. When all
 * nine appeared, it calls the constructor directly. Otherwise it calls, by reflection, the
 * constructor Kotlin provides for default arguments, passing the mask so that missing properties
 * get their declared defaults. That constructor is looked up once and cached in constructorRef.
 * toJson writes all nine keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataLayerMatomoOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataLayerMatomoOrder>() {

    /**
     * The index of each name here is the branch number in fromJson, from 0 for id to 8 for
     * fulfillment_extra, so the order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "grand_total", "sub_total", "tax", "shipping",
            "discount", "payment_method", "fulfillment", "fulfillment_extra")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks for the boxed Double, so the adapter can read and write null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "grandTotal")

    @Volatile
    private var constructorRef: Constructor<DataLayerMatomoOrder>? = null
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DataLayerMatomoOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): DataLayerMatomoOrder {
        reader.beginObject() 
        // Every bit starts set. Reading a property clears its bit, from bit 0 for id to bit 8 for
        // fulfillment_extra, so any bit still set marks a key that never appeared.
        var mask0 = -1
        var id: String? = null
        var grandTotal: Double? = null
        var subTotal: Double? = null
        var tax: Double? = null
        var shipping: Double? = null
        var discount: Double? = null
        var paymentMethod: String? = null
        var fulfillment: String? = null
        var fulfillmentExtra: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null still clears the bit, so it counts as present even though
                // the stored value is null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x1.inv() }
                1 -> grandTotal = nullableDoubleAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x2.inv() }
                2 -> subTotal = nullableDoubleAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x4.inv() }
                3 -> tax = nullableDoubleAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x8.inv() }
                4 -> shipping = nullableDoubleAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x10.inv() }
                5 -> discount = nullableDoubleAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x20.inv() }
                6 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x40.inv() }
                7 -> fulfillment = nullableStringAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x80.inv() }
                8 -> fulfillmentExtra = nullableStringAdapter.fromJson(reader)
                .also { mask0 = mask0 and 0x100.inv() }
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so that reading
                    // can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with the low nine bits cleared, meaning every key was seen. If
        // only "tax" is missing, the mask is 0xfffffe08 and the else path is taken.
        if (mask0 == 0xfffffe00.toInt()) {
            return DataLayerMatomoOrder(
                id = id,
                grandTotal = grandTotal,
                subTotal = subTotal,
                tax = tax,
                shipping = shipping,
                discount = discount,
                paymentMethod = paymentMethod,
                fulfillment = fulfillment,
                fulfillmentExtra = fulfillmentExtra,
            )
        } else {
            // The constructor takes the nine values, then an int mask, then a marker argument.
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<DataLayerMatomoOrder> = this.constructorRef ?: DataLayerMatomoOrder::class.java.getDeclaredConstructor(String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Each set bit in mask0 makes the constructor use the default for that parameter in
            // place of the value passed. The final null fills the marker slot.
            return localConstructor.newInstance(
                id,
                grandTotal,
                subTotal,
                tax,
                shipping,
                discount,
                paymentMethod,
                fulfillment,
                fulfillmentExtra,
                mask0,
                null
            )
        }
    }

    /**
     * A null order is rejected. Callers who need to write a null should wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DataLayerMatomoOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null. Whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("grand_total")
        nullableDoubleAdapter.toJson(writer, value_.grandTotal)
        writer.name("sub_total")
        nullableDoubleAdapter.toJson(writer, value_.subTotal)
        writer.name("tax")
        nullableDoubleAdapter.toJson(writer, value_.tax)
        writer.name("shipping")
        nullableDoubleAdapter.toJson(writer, value_.shipping)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("fulfillment")
        nullableStringAdapter.toJson(writer, value_.fulfillment)
        writer.name("fulfillment_extra")
        nullableStringAdapter.toJson(writer, value_.fulfillmentExtra)
        writer.endObject()
    }
}
