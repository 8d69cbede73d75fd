/*
 * Converts CTItem to and from JSON with Moshi, matching each object key against a fixed name table
 * and handing its value to a delegate adapter for that type. Reading gathers values into locals
 * plus a bitmask of which keys appeared. If every key appeared it calls the primary constructor
 * directly; otherwise it calls Kotlin's default-argument constructor through reflection, looked up
 * once and then cached. Writing emits the fourteen JSON keys in table order and never the two
 * ignored properties. The name table, the when branches, the mask bits and the reflective argument
 * list share one field order, so they must change together.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CTItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CTItem>() {
    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, so each position
     * here must match the when branch with the same number in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "comment",
            "created_at",
            "customer_id",
            "id",
            "operation_type",
            "pending_at",
            "reason",
            "status",
            "updated_at",
            "user_id",
            "user_type",
            "operation_type_label",
            "tickets",
        )

    /**
     * Fields of the same type share one delegate, so the single Double, String and Int adapters
     * each serve several properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "amount",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "comment",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "customerId",
        )

    /**
     * Element type is nullable here, so a JSON array holding null decodes without error and
     * reaches the unchecked cast below.
     */
    private val nullableListOfCFItemTicketInfoAdapter: JsonAdapter<List<CFItemTicketInfo?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CFItemTicketInfo::class.java),
            emptySet(),
            "tickets",
        )

    /**
     * Reflective lookup result, cached across calls; if two threads race, both resolve the same
     * constructor and the second write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<CTItem>? = null

    override fun fromJson(reader: JsonReader): CTItem {
        var amount: Double? = null
        var comment: String? = null
        var createdAt: String? = null
        var customerId: Int? = null
        var id: Int? = null
        var operationType: Int? = null
        var pendingAt: String? = null
        var reason: String? = null
        var status: String? = null
        var updatedAt: String? = null
        var userId: Int? = null
        var userType: Int? = null
        var operationTypeLabel: String? = null
        // Starts with all 32 bits set; each key read clears its own bit, 1 shl index, so a set bit
        // marks a property that must take its default.
        var tickets: List<CFItemTicketInfo?>? = null
        // One bit per field; a cleared bit means the field was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their value; a repeated known key simply
                    // overwrites the earlier local.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    customerId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    operationType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    pendingAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    userType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    operationTypeLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    tickets = nullableListOfCFItemTicketInfoAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
            }
        }
        // With all fourteen bits cleared, -1 and the inverse of 0x3FFF gives 0xFFFFC000, which is
        // -16384 as a signed Int; bits 14 and 15 stay set either way.
        reader.endObject()
        // All JSON fields were present; only the ignored fields take their defaults.
        if (mask == -16384) {
            // The element type is erased at runtime, so this cast checks nothing about the list's
            // contents.
            @Suppress("UNCHECKED_CAST")
            return CTItem(
                amount = amount,
                comment = comment,
                createdAt = createdAt,
                customerId = customerId,
                id = id,
                operationType = operationType,
                pendingAt = pendingAt,
                reason = reason,
                status = status,
                updatedAt = updatedAt,
                userId = userId,
                userType = userType,
                operationTypeLabel = operationTypeLabel,
                tickets = tickets as List<CFItemTicketInfo>?,
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes all sixteen properties, an Int
            // bitmask and a DefaultConstructorMarker; adding or reordering a CTItem property means
            // updating this list.
            val localConstructor: Constructor<CTItem> =
                this.constructorRef ?: CTItem::class.java
                    .getDeclaredConstructor(
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments must follow the parameter order above. Set mask bits make the constructor
            // ignore the passed value and use the default, so a missing id (bit 4 still set) or
            // the ignored ticket fields get null. A key present with an explicit null clears its
            // bit and passes null directly.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                amount, // 0
                comment, // 1
                createdAt, // 2
                customerId, // 3
                id, // 4
                operationType, // 5
                pendingAt, // 6
                reason, // 7
                status, // 8
                updatedAt, // 9
                userId, // 10
                userType, // 11
                operationTypeLabel, // 12
                tickets, // 13
                null, // 14 ticketId
                null, // 15 ticketAmount
                mask, // 16
                null, // 17 DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CTItem?,
    ) {
        // The adapter itself rejects null; callers needing null support wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written even when its value is null; whether null members survive in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("operation_type")
        nullableIntAdapter.toJson(writer, value_.operationType)
        writer.name("pending_at")
        nullableStringAdapter.toJson(writer, value_.pendingAt)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("user_type")
        nullableIntAdapter.toJson(writer, value_.userType)
        writer.name("operation_type_label")
        nullableStringAdapter.toJson(writer, value_.operationTypeLabel)
        writer.name("tickets")
        nullableListOfCFItemTicketInfoAdapter.toJson(writer, value_.tickets)
        writer.endObject()
    }

    /**
     * The capacity 28 equals the length of the result: 21 characters of prefix, 6 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(
            28,
        ) {
            append("GeneratedJsonAdapter(")
            append("CTItem")
            append(')')
        }
}
