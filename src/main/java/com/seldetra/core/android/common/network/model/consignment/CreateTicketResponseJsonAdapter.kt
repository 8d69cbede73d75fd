/*
 * Converts CreateTicketResponse to and from JSON with Moshi, reading fields by their snake_case
 * keys. fromJson fills one local per field and clears a bit in a mask for each key it finds. If
 * all six keys appeared, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor with the mask, so missing fields take their declared defaults.
 * toJson writes the six keys in a fixed order, delegating each value to a shared child adapter.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class CreateTicketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTicketResponse>() {

    /**
     * Key order fixes the indexes that selectName returns, so reordering this list means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_id", "products", "store_code", "ship_to_store", "id", "status")

    /**
     * One nullable Int adapter serves customer_id, ship_to_store, id and status.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "customer_id")

    private val nullableListOfTickerProductResponseAdapter = moshi.adapter<List<TickerProductResponse>>(Types.newParameterizedType(List::class.java, TickerProductResponse::class.java), emptySet(), "products")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "store_code")

    /**
     * The reflective constructor lookup is cached here after its first use, so later partial
     * payloads skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTicketResponse>? = null

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("CreateTicketResponse").append(')') }

    override fun fromJson(reader: JsonReader): CreateTicketResponse {
        var customer_id: Int? = null
        var products: List<TickerProductResponse>? = null
        var store_code: String? = null
        var ship_to_store: Int? = null
        var id: Int? = null
        var status: Int? = null
        // Starts with all bits set; bit n is cleared when the key at options index n is read, so a
        // set bit means "not in the JSON".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customer_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    products = nullableListOfTickerProductResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    store_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ship_to_store = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // selectName gives -1 for keys not in options; both the name and its value
                    // must be consumed so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was present, including those
        // carrying explicit nulls; a repeated key overwrites its local and leaves the mask
        // unchanged.
        if (mask0 == -64) {
            return CreateTicketResponse(customer_id, products, store_code, ship_to_store, id, status)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The signature is the six field types, then an int mask and a
            // DefaultConstructorMarker; this is the synthetic constructor Kotlin emits for default
            // arguments.
            localConstructor = CreateTicketResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = localConstructor
        }
        var args = arrayOfNulls<Any>(6)
        args[0] = customer_id
        args[1] = products
        args[2] = store_code
        args[3] = ship_to_store
        args[4] = id
        args[5] = status
        // Example: a body with only "id" gives mask0 = -1 and not 0x10 = -17, so the other five
        // parameters take their defaults, which are null here.
        return localConstructor.newInstance(*args, mask0, null as DefaultConstructorMarker?)
    }

    override fun toJson(writer: JsonWriter, value_: CreateTicketResponse?) {
        // The adapter accepts only non-null values; a null top-level value must go through
        // nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customer_id)
        writer.name("products")
        nullableListOfTickerProductResponseAdapter.toJson(writer, value_.products)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.store_code)
        writer.name("ship_to_store")
        nullableIntAdapter.toJson(writer, value_.ship_to_store)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
