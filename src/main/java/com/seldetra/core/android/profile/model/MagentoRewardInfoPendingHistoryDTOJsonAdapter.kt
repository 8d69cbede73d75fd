/*
 * Converts MagentoRewardInfoPendingHistoryDTO to and from a JSON object with Moshi. It holds one
 * nullable Int adapter and one nullable String adapter, both obtained once from the Moshi
 * instance. fromJson maps each name to an index through the options table and fills four local
 * fields, skipping unknown names. toJson emits the four names in a fixed order. This adapter is
 * the per-item step when MagentoRewardInfoDTOJsonAdapter reads or writes the pending_history list.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MagentoRewardInfoPendingHistoryDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<MagentoRewardInfoPendingHistoryDTO>() {
    /**
     * The when branches in fromJson depend on this order: 0 for entity, 1 for sum_delta, 2 for
     * message, 3 for pending_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity", "sum_delta",
            "message", "pending_at")

    /**
     * This adapter is shared by entity and sum_delta.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "entity")

    /**
     * This adapter is shared by message and pending_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * The capacity of 56 equals the length of the appended text.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(MagentoRewardInfoPendingHistoryDTO)") }

    override fun fromJson(reader: JsonReader): MagentoRewardInfoPendingHistoryDTO {
        reader.beginObject()

        // Missing names leave null, and a repeated name keeps its last value.
        var entity: Int? = null
        var sumDelta: Int? = null
        var message: String? = null
        var pendingAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> entity = nullableIntAdapter.fromJson(reader)
                1 -> sumDelta = nullableIntAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> pendingAt = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // The arguments are positional, so they must follow the constructor's order.
        return MagentoRewardInfoPendingHistoryDTO(entity, sumDelta, message, pendingAt)
    }

    override fun toJson(writer: JsonWriter, value: MagentoRewardInfoPendingHistoryDTO?) {
        // A null value is rejected here, and callers must wrap the adapter with nullSafe() to
        // write one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write"
                + " nullable values.")
        // The names are written in the same order as the options table.
        writer.beginObject()
        writer.name("entity")
        nullableIntAdapter.toJson(writer, value.entity)

        writer.name("sum_delta")
        nullableIntAdapter.toJson(writer, value.sumDelta)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("pending_at")
        nullableStringAdapter.toJson(writer, value.pendingAt)
        writer.endObject()
    }
}
