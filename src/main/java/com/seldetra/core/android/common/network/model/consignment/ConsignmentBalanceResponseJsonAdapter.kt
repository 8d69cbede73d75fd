/*
 * Reads and writes ConsignmentBalanceResponse as a JSON object whose five snake_case keys map to
 * its properties. Writing always emits all five names in a fixed order. Reading accepts keys in
 * any order and drops unknown ones, and any key that is missing or null stays null, so an empty
 * object yields a response with every field null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ConsignmentBalanceResponse]. Field-name mapping:
 * `balanceAvailable` -> `balance_available`, `balancePending` -> `balance_pending`,
 * `customerId` -> `customer_id`, `id` -> `id`, `updatedAt` -> `updated_at`.
 * All fields are nullable, so absent keys just stay null.
 */
class ConsignmentBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsignmentBalanceResponse>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the 0 to 4 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance_available",
        "balance_pending",
        "customer_id",
        "id",
        "updated_at",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "balanceAvailable")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null, and
     * customer_id and id share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "customerId")

    /**
     * A null response throws instead of writing null, while null fields are handed to the writer,
     * whose serializeNulls setting decides whether those names appear.
     */
    override fun toJson(writer: JsonWriter, response: ConsignmentBalanceResponse?) {
        response ?: throw java.lang.NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("balance_available")
        nullableStringAdapter.toJson(writer, response.balanceAvailable)
        writer.name("balance_pending")
        nullableStringAdapter.toJson(writer, response.balancePending)
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, response.customerId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, response.id)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, response.updatedAt)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConsignmentBalanceResponse {
        reader.beginObject()
        var balanceAvailable: String? = null
        var balancePending: String? = null
        var customerId: Int? = null
        var id: Int? = null
        var updatedAt: String? = null
        // With duplicate keys, the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balanceAvailable = nullableStringAdapter.fromJson(reader)
                1 -> balancePending = nullableStringAdapter.fromJson(reader)
                2 -> customerId = nullableIntAdapter.fromJson(reader)
                3 -> id = nullableIntAdapter.fromJson(reader)
                4 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsignmentBalanceResponse(
            balanceAvailable = balanceAvailable,
            balancePending = balancePending,
            customerId = customerId,
            id = id,
            updatedAt = updatedAt,
        )
    }

    /**
     * 48 is the exact length: 21 characters for GeneratedJsonAdapter( plus 26 for
     * ConsignmentBalanceResponse plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36 + 12) {
        append("GeneratedJsonAdapter(").append("ConsignmentBalanceResponse").append(')')
    }
}
