/*
 * Converts OrdersStoreProduct to and from a JSON object with Moshi, mapping the keys sku, name,
 * price, qty and images one-to-one onto properties. One delegate adapter per value type is
 * obtained from the Moshi instance at construction and reused for both reading and writing.
 * fromJson records in a bit mask which keys appeared, then calls either the primary constructor or
 * a reflectively found defaults constructor. toJson always emits the five keys in this fixed
 * order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersStoreProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersStoreProduct>() {
    /**
     * The index of each key here is what selectName returns, so this order must match the when
     * branches in fromJson and the mask bits (sku 1, name 2, price 4, qty 8, images 16).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sku", "name", "price", "qty", "images")

    /**
     * Shared by the sku and name properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sku",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "price",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "qty",
        )

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
            emptySet(),
            "images",
        )

    /**
     * The defaults constructor is looked up on first need and then kept; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersStoreProduct>? = null

    /**
     * Capacity 40 is the exact length of the result: 21 characters of prefix, 18 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("OrdersStoreProduct")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OrdersStoreProduct {
        return reader.run {
            var sku: String? = null
            var name: String? = null
            var price: Double? = null
            var qty: Int? = null
            var images: List<BaseImageV2DTO>? = null
            // Each bit still set marks a property absent from the JSON, to be defaulted.
            var mask = -1
            beginObject()
            while (hasNext()) {
                // selectName gives the index of a known key, or -1 for any other key without
                // consuming it, which is why the -1 branch skips both the name and its value; a
                // repeated key overwrites the earlier value.
                when (selectName(options)) {
                    0 -> {
                        sku = nullableStringAdapter.fromJson(reader)
                        // An explicit JSON null still clears the bit, so the property becomes null
                        // rather than its default.
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        name = nullableStringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        price = nullableDoubleAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        qty = nullableIntAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                        mask = mask and 16.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was present.
            // Example: if only sku and qty are present, the mask is 0xfffffff6, and bits 2, 4 and
            // 16 stay set, so name, price and images take their declared defaults through the else
            // branch.
            if (mask == 0xffffffe0.toInt()) {
                return@run OrdersStoreProduct(
                    sku = sku,
                    name = name,
                    price = price,
                    qty = qty,
                    images = images,
                )
            } else {
                // The parameter list mirrors the Kotlin defaults constructor: the five properties,
                // then the int mask, then a marker argument that is passed as null below.
                val constructorRef = this@OrdersStoreProductJsonAdapter.constructorRef
                    ?: OrdersStoreProduct::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@OrdersStoreProductJsonAdapter.constructorRef = it }
                return@run constructorRef.newInstance(
                    sku,
                    name,
                    price,
                    qty,
                    images,
                    mask,
                    null,
                )
            }
        }
    }

    /**
     * A null value is rejected; callers that need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrdersStoreProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("sku")
            // Whether a null property still produces its key depends on the writer's
            // serializeNulls setting.
            nullableStringAdapter.toJson(writer, value.sku)
            name("name")
            nullableStringAdapter.toJson(writer, value.name)
            name("price")
            nullableDoubleAdapter.toJson(writer, value.price)
            name("qty")
            nullableIntAdapter.toJson(writer, value.qty)
            name("images")
            nullableListOfBaseImageV2DTOAdapter.toJson(writer, value.images)
            endObject()
        }
    }
}
