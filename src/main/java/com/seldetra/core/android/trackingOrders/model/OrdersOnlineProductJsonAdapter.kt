/*
 * Converts between the JSON object for one ordered product and OrdersOnlineProduct through Moshi,
 * using twelve snake_case keys in both directions. fromJson passes each known key's value to a
 * shared delegate adapter for its type and records in a bit mask which keys it saw. If every key
 * was present, it calls the primary constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, looked up by reflection and cached in constructorRef. toJson needs a non-null value
 * and writes the properties in a fixed order.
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

class OrdersOnlineProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersOnlineProduct>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "product_id", "product_type", "product_url", "sku", "sku_parent", "images", "qty_ordered",
        "qty_invoiced", "qty_shipped", "qty_canceled", "qty_refunded")

    /**
     * id, product_id and the five qty fields all share this one Int? adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productType")

    /**
     * The type is parameterized as a List of BaseImageV2DTO, so each element of the JSON array is
     * decoded by the element type's own adapter.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, BaseImageV2DTO::class.java), emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<OrdersOnlineProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrdersOnlineProduct)"

    override fun fromJson(reader: JsonReader): OrdersOnlineProduct {
        // Starts with every bit set, and each recognised key clears its own bit, from id at bit 0
        // to qty_refunded at bit 11. A key sent as explicit null still clears its bit and yields
        // null, not the default.
        var localMask = -1
        reader.beginObject()
        var id: Int? = null
        var productId: Int? = null
        var productType: String? = null
        var productUrl: String? = null
        var sku: String? = null
        var skuParent: String? = null
        var images: List<BaseImageV2DTO>? = null
        var qtyOrdered: Int? = null
        var qtyInvoiced: Int? = null
        var qtyShipped: Int? = null
        var qtyCanceled: Int? = null
        var qtyRefunded: Int? = null
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    productUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
                5 -> {
                    skuParent = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 32.inv()
                }
                6 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    localMask = localMask and 64.inv()
                }
                7 -> {
                    qtyOrdered = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 128.inv()
                }
                8 -> {
                    qtyInvoiced = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 256.inv()
                }
                9 -> {
                    qtyShipped = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 512.inv()
                }
                10 -> {
                    qtyCanceled = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 1024.inv()
                }
                11 -> {
                    qtyRefunded = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF000 is -1 with the low twelve bits cleared, meaning all twelve keys were present,
        // so the plain constructor can take the values as read.
        return if (localMask == 0xFFFFF000.toInt()) {
            OrdersOnlineProduct(
                id = id,
                productId = productId,
                productType = productType,
                productUrl = productUrl,
                sku = sku,
                skuParent = skuParent,
                images = images,
                qtyOrdered = qtyOrdered,
                qtyInvoiced = qtyInvoiced,
                qtyShipped = qtyShipped,
                qtyCanceled = qtyCanceled,
                qtyRefunded = qtyRefunded
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask.
            val localConstructor: Constructor<OrdersOnlineProduct> = this.constructorRef ?:
                    OrdersOnlineProduct::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java, MutableList::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a payload that lacks only images leaves bit 6 set, giving mask 0xFFFFF040.
            // The synthetic constructor then receives null for images plus this mask, and by
            // Kotlin's convention it uses the default for images alone; the trailing null fills
            // the DefaultConstructorMarker slot.
            localConstructor.newInstance(id, productId, productType, productUrl, sku, skuParent, images, qtyOrdered, qtyInvoiced,
                qtyShipped, qtyCanceled, qtyRefunded, localMask, null)
        }
    }

    /**
     * Writes the twelve names in the same order as options; whether null properties appear depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrdersOnlineProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value_.productType)
        writer.name("product_url")
        nullableStringAdapter.toJson(writer, value_.productUrl)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("sku_parent")
        nullableStringAdapter.toJson(writer, value_.skuParent)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("qty_ordered")
        nullableIntAdapter.toJson(writer, value_.qtyOrdered)
        writer.name("qty_invoiced")
        nullableIntAdapter.toJson(writer, value_.qtyInvoiced)
        writer.name("qty_shipped")
        nullableIntAdapter.toJson(writer, value_.qtyShipped)
        writer.name("qty_canceled")
        nullableIntAdapter.toJson(writer, value_.qtyCanceled)
        writer.name("qty_refunded")
        nullableIntAdapter.toJson(writer, value_.qtyRefunded)
        writer.endObject()
    }
}
