/*
 * Converts OrdersStoreItem to and from a JSON object keyed by the snake_case names in options.
 * fromJson matches each key to its position, decodes it with the nullable adapter for its type and
 * clears that key's bit in mask, skipping unknown keys. If every key appeared, the primary
 * constructor is called. Otherwise a defaults constructor is found once by reflection, cached and
 * passed the mask, so missing fields take their declared defaults. toJson writes all eight keys in
 * a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersStoreItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersStoreItem>() {
    /**
     * selectName returns a name's position in this list, and that position picks both the when
     * branch and the mask bit, so the order must match both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "increment_id", "base_grand_total",
            "grand_total", "type", "created_at", "products", "receipt_url")

    /**
     * javaObjectType asks for the boxed Integer so that a JSON null can decode to null. The String
     * and Double adapters below are each shared by several fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet()
            , "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "incrementId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "baseGrandTotal")

    /**
     * Built for the parameterized type List<OrdersStoreProduct> so that each element is decoded as
     * a product.
     */
    private val nullableListOfOrdersStoreProductAdapter: JsonAdapter<List<OrdersStoreProduct>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    OrdersStoreProduct::class.java), emptySet(), "products")

    /**
     * Volatile so that a constructor cached on one thread is seen by others. If two threads race,
     * the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersStoreItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"OrdersStoreItem"})"

    override fun fromJson(reader: JsonReader): OrdersStoreItem {
        var id: Int? = null
        var incrementId: String? = null
        var baseGrandTotal: Double? = null
        var grandTotal: Double? = null
        var type: String? = null
        var createdAt: String? = null
        var products: List<OrdersStoreProduct>? = null
        var receiptUrl: String? = null
        // All bits start set, and key n clears bit n (value 1 shl n). After the loop, the low
        // eight bits that are still set mark the keys that were absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val jsonData = nullableIntAdapter.fromJson(reader)
                    id = jsonData
                    mask = mask and 1.inv()
                }
                1 -> {
                    val jsonData = nullableStringAdapter.fromJson(reader)
                    incrementId = jsonData
                    mask = mask and 2.inv()
                }
                2 -> {
                    baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    grandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    val jsonData = nullableStringAdapter.fromJson(reader)
                    type = jsonData
                    mask = mask and 16.inv()
                }
                5 -> {
                    val jsonData = nullableStringAdapter.fromJson(reader)
                    createdAt = jsonData
                    mask = mask and 32.inv()
                }
                6 -> {
                    val jsonData = nullableListOfOrdersStoreProductAdapter.fromJson(reader)
                    products = jsonData
                    mask = mask and 64.inv()
                }
                7 -> {
                    val jsonData = nullableStringAdapter.fromJson(reader)
                    receiptUrl = jsonData
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // -1 means the name is not in options. Skipping both the name and the value
                    // leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // This value is -1 with bits 0 to 7 cleared, meaning every key was present. An object
        // missing only products leaves 0xffffff40 and takes the else branch.
        if (mask == 0xffffff00.toInt()) {
            return OrdersStoreItem(
                id = id,
                incrementId = incrementId,
                baseGrandTotal = baseGrandTotal,
                grandTotal = grandTotal,
                type = type,
                createdAt = createdAt,
                products = products,
                receiptUrl = receiptUrl
            )
        } else {
            // The signature is the eight fields, then the mask as a primitive int, then the marker
            // parameter of the Kotlin defaults constructor.
            val localConstructorRef = this.constructorRef
                    ?: OrdersStoreItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                            String::class.java, String::class.java, List::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Each set bit makes the constructor use that field's default. So an absent products
            // becomes an empty list, while an explicit JSON null stays null. The trailing null
            // fills the marker slot.
            return localConstructorRef.newInstance(
                id, incrementId, baseGrandTotal, grandTotal, type, createdAt,
                products, receiptUrl, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrdersStoreItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the nullable adapters as JSON null. Whether their keys appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value.incrementId)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value.baseGrandTotal)
        writer.name("grand_total")
        nullableDoubleAdapter.toJson(writer, value.grandTotal)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("products")
        nullableListOfOrdersStoreProductAdapter.toJson(writer, value.products)
        writer.name("receipt_url")
        nullableStringAdapter.toJson(writer, value.receiptUrl)
        writer.endObject()
    }
}
