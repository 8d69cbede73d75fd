/*
 * Converts TicketResponse to and from JSON with Moshi. Reading matches each key to its index in
 * options, decodes it with one of three shared delegate adapters, and clears that property's bit
 * in mask. When every key is present, the primary constructor is called directly. Otherwise a
 * cached reflective constructor gets the mask, so absent properties take their defaults. The
 * options order, the when branch numbers and the mask bits must stay aligned.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketResponse>() {
    /**
     * selectName returns indices into this list, so branch 0 is qty and branch 9 is updated_at;
     * reordering keys shifts every branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "qty",
        "products",
        "comment",
        "store_code",
        "ship_to_store",
        "transaction_id",
        "id",
        "status",
        "status_label",
        "updated_at",
    )

    /**
     * Shared by all five Int properties, even though it is requested under the name qty.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "qty",
    )

    /**
     * Built from a parameterized List type so that elements are decoded as TickerProductResponse.
     */
    private val nullableListOfTickerProductResponseAdapter: JsonAdapter<List<TickerProductResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TickerProductResponse::class.java,
            ),
            emptySet(),
            "products",
        )

    /**
     * Shared by comment, store_code, status_label and updated_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment",
    )

    /**
     * Caches the defaults-aware constructor found by reflection; volatile makes a stored lookup
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TicketResponse>? = null

    override fun fromJson(reader: JsonReader): TicketResponse {
        var qty: Int? = null
        var products: List<TickerProductResponse>? = null
        var comment: String? = null
        var storeCode: String? = null
        var shipToStore: Int? = null
        var transactionId: Int? = null
        var id: Int? = null
        var status: Int? = null
        var statusLabel: String? = null
        var updatedAt: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null still clears its bit, so that property is set to null
            // explicitly; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    products = nullableListOfTickerProductResponseAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    shipToStore = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    transactionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all ten low bits from -1 removes 0x3FF and leaves -1024, which means every key
        // appeared, so the plain constructor is enough.
        if (mask == -1024) {
            return TicketResponse(
                qty = qty,
                products = products,
                comment = comment,
                store_code = storeCode,
                ship_to_store = shipToStore,
                transaction_id = transactionId,
                id = id,
                status = status,
                status_label = statusLabel,
                updated_at = updatedAt,
            )
        }

        // Example: a body with only qty and id leaves mask at -1 minus 0x41, that is -66, so the
        // bits for the other eight properties stay set and this path runs.
        var constructor = constructorRef
        if (constructor == null) {
            // The signature is the ten property types followed by an int mask and the
            // default-constructor marker; it must match the constructor Kotlin generates for
            // TicketResponse's defaults.
            constructor = TicketResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }

        // Passes mask so the constructor applies the null defaults for set bits; the trailing null
        // fills the marker slot.
        val instance = constructor.newInstance(
            qty,
            products,
            comment,
            storeCode,
            shipToStore,
            transactionId,
            id,
            status,
            statusLabel,
            updatedAt,
            mask,
            null,
        )

        return instance
    }

    override fun toJson(writer: JsonWriter, value: TicketResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are written in a fixed order every time; whether null values appear as
        // explicit nulls depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value.qty)
        writer.name("products")
        nullableListOfTickerProductResponseAdapter.toJson(writer, value.products)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value.store_code)
        writer.name("ship_to_store")
        nullableIntAdapter.toJson(writer, value.ship_to_store)
        writer.name("transaction_id")
        nullableIntAdapter.toJson(writer, value.transaction_id)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value.status_label)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updated_at)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketResponse)"
    }
}
