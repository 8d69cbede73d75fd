/*
 * Reads and writes TicketRequest as JSON with Moshi, matching keys by their index in a prebuilt
 * options table. Reading stores each value in a local and uses a bit mask to record whether
 * super_type and type were seen. When both were seen it calls the primary constructor; otherwise
 * it calls Kotlin's default-arguments constructor through cached reflection. Writing emits the
 * properties in a fixed key order.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketRequest>() {

    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key, or -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customer_id",
        "id",
        "products",
        "super_type",
        "type",
        "status",
        "store_code"
    )

    /**
     * One Int? adapter serves customer_id, id and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "customerId"
    )

    private val listOfTickerProductRequestAdapter: JsonAdapter<List<TickerProductRequest>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TickerProductRequest::class.java
        ),
        emptySet(),
        "products"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "superType"
    )

    /**
     * Looked up on first use; two threads reading at once may each look it up, but both store the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TicketRequest>? = null

    override fun fromJson(reader: JsonReader): TicketRequest {
        var customerId: Int? = null
        var id: Int? = null
        var products: List<TickerProductRequest>? = null
        var superType: String? = null
        var type: String? = null
        var status: Int? = null
        var storeCode: String? = null
        // Starts with every bit set; bit 3 (value 8) for super_type and bit 4 (value 16) for type
        // stay set, meaning use the default, until those keys are read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both skipped, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customerId = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for products fails here, while a missing key fails after
                // the object ends, with missingProperty.
                2 -> products = listOfTickerProductRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "products",
                    "products",
                    reader
                )
                3 -> {
                    superType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> status = nullableIntAdapter.fromJson(reader)
                6 -> storeCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly
        if (mask == -25) {
            return TicketRequest(
                customerId = customerId,
                id = id,
                products = products ?: throw Util.missingProperty(
                    "products",
                    "products",
                    reader
                ),
                superType = superType,
                type = type,
                status = status,
                storeCode = storeCode
            )
        }
        val localConstructor: Constructor<TicketRequest> = this.constructorRef ?: TicketRequest::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }

        return localConstructor.newInstance(
            customerId,
            id,
            products ?: throw Util.missingProperty(
                "products",
                "products",
                reader
            ),
            superType,
            type,
            status,
            storeCode,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketRequest?) {
        // A null request is rejected rather than written; the message points to nullSafe() for
        // that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("products")
        listOfTickerProductRequestAdapter.toJson(
            writer,
            value_.products
        )
        writer.name("super_type")
        nullableStringAdapter.toJson(writer, value_.superType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the appended text.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(TicketRequest)") }
}
