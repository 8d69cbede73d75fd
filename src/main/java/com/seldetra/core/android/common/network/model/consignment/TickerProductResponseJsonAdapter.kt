/*
 * Converts TickerProductResponse to and from JSON through Moshi's streaming reader and writer
 * rather than reflecting over fields. Reading matches each key against a fixed name table and
 * hands the value to one of four nested adapters built once from the Moshi instance. A bitmask
 * records which properties were present. That mask decides between calling the primary constructor
 * and calling Kotlin's synthetic defaults constructor, which is looked up once and cached. Writing
 * emits all seventeen keys in the same order through the same nested adapters.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is needed only during construction, to resolve the nested adapters below, and
 * is not kept.
 */
class TickerProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TickerProductResponse>() {
    /**
     * Each name's position here is the index selectName returns, the branch taken in fromJson and
     * the mask bit cleared, so reordering or inserting a name must be mirrored in all three
     * places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ticket_id",
            "size",
            "condition",
            "price",
            "qty",
            "images",
            "family_sku",
            "listing_sku",
            "rejection_reason",
            "name",
            "brand",
            "sku",
            "description",
            "color",
            "gender",
            "id",
            "status",
        )

    /**
     * Uses the boxed Integer type so that JSON null maps to Kotlin null. This one adapter serves
     * ticket_id, qty, id and status alike, although it is requested with the ticket_id name.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "ticket_id",
        )

    /**
     * Shared by all eleven string properties, from size through gender.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "size",
        )

    /**
     * Uses the boxed Double type, so price can come back null as well as numeric.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "price",
        )

    /**
     * Builds the List<TicketImageResponse> type at runtime so Moshi can pick an adapter for the
     * element type, which List::class.java alone does not carry.
     */
    private val nullableListOfTicketImageResponseAdapter: JsonAdapter<List<TicketImageResponse>?> =
        moshi.adapter<List<TicketImageResponse>?>(
            Types.newParameterizedType(
                List::class.java,
                TicketImageResponse::class.java,
            ),
            emptySet(),
            "images",
        )

    /**
     * Filled on the first decode that has a missing key. Volatile makes the cached value visible
     * to other threads, and two threads racing here would both look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TickerProductResponse>? = null

    /**
     * Keys may arrive in any order, and a duplicate key overwrites the earlier value. Unknown keys
     * are skipped, so extra fields in the JSON do not fail the decode.
     */
    override fun fromJson(reader: JsonReader): TickerProductResponse {
        var ticketId: Int? = null
        var size: String? = null
        var condition: String? = null
        var price: Double? = null
        var qty: Int? = null
        var images: List<TicketImageResponse>? = null
        var familySku: String? = null
        var listingSku: String? = null
        var rejectionReason: String? = null
        var name: String? = null
        var brand: String? = null
        var sku: String? = null
        var description: String? = null
        var color: String? = null
        var gender: String? = null
        var id: Int? = null
        var status: Int? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its whole value, nested objects
                    // included, must be consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ticketId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, because an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    condition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    images = nullableListOfTicketImageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    familySku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    listingSku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()

        // Once all seventeen bits 0 to 16 are cleared, only the unused upper bits remain set,
        // giving 0xFFFE0000. For example, JSON holding only price and id clears bits 3 and 15,
        // leaving 0xFFFF7FF7, so the else branch runs.
        if (mask0 == 0xFFFE0000.toInt()) {
            // Every key was present, so the primary constructor runs directly with no reflection.
            return TickerProductResponse(
                ticketId,
                size,
                condition,
                price,
                qty,
                images,
                familySku,
                listingSku,
                rejectionReason,
                name,
                brand,
                sku,
                description,
                color,
                gender,
                id,
                status,
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults
            val localConstructor = constructorRef
                ?: TickerProductResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Each set bit in mask0 tells the synthetic constructor to use that parameter's
            // default instead of the value passed. The trailing null fills the marker parameter.
            // The lookup above must list the seventeen property types, then primitive int and the
            // marker class, or it throws. In the price-and-id example, every other property takes
            // its null default.
            val instance =
                localConstructor.newInstance(
                    ticketId,
                    size,
                    condition,
                    price,
                    qty,
                    images,
                    familySku,
                    listingSku,
                    rejectionReason,
                    name,
                    brand,
                    sku,
                    description,
                    color,
                    gender,
                    id,
                    status,
                    mask0,
                    null,
                )
            return instance
        }
    }

    /**
     * Writes every property in options order, including null ones; whether a null entry appears in
     * the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TickerProductResponse?,
    ) {
        // A null object cannot be written here; wrapping with nullSafe() adds a layer that handles
        // null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ticket_id")
        nullableIntAdapter.toJson(writer, value_.ticket_id)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, value_.condition)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("images")
        nullableListOfTicketImageResponseAdapter.toJson(writer, value_.images)
        writer.name("family_sku")
        nullableStringAdapter.toJson(writer, value_.family_sku)
        writer.name("listing_sku")
        nullableStringAdapter.toJson(writer, value_.listing_sku)
        writer.name("rejection_reason")
        nullableStringAdapter.toJson(writer, value_.rejection_reason)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * A fixed label used whenever the adapter is printed, for example in logs or debugger views.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TickerProductResponse)"
}
