/*
 * Converts MagentoRewardInfoDTO to and from a JSON object with Moshi. The constructor asks the
 * given Moshi instance for three value adapters once and reuses them for every call. fromJson
 * walks the object's names, turns each into an index through the options table and hands the value
 * to the matching adapter. It then builds the DTO from whatever was found. toJson writes all six
 * names in a fixed order, each value going through the same adapters.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MagentoRewardInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoRewardInfoDTO>() {
    /**
     * Index order matters: the when branches in fromJson use 0 for reward_id through 5 for
     * reward_earn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reward_id", "points_balance",
            "pending_points", "pending_history", "reward_spend", "reward_earn")

    /**
     * This one adapter serves all three integer fields, even though it is created with the name
     * rewardId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rewardId")

    /**
     * The List type is built as a parameterized type so that Moshi resolves the element adapter
     * for MagentoRewardInfoPendingHistoryDTO.
     */
    private val nullableListOfMagentoRewardInfoPendingHistoryDTOAdapter: JsonAdapter<List<MagentoRewardInfoPendingHistoryDTO>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoRewardInfoPendingHistoryDTO::class.java),
            emptySet(), "pendingHistory")

    /**
     * This adapter is shared by reward_spend and reward_earn.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rewardSpend")

    /**
     * The capacity of 42 equals the length of the appended text.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(MagentoRewardInfoDTO)") }

    override fun fromJson(reader: JsonReader): MagentoRewardInfoDTO {
        reader.beginObject()

        // Each field starts as null, so a name absent from the JSON stays null in the result. If a
        // name appears twice, the later value wins.
        var rewardId: Int? = null
        var pointsBalance: Int? = null
        var pendingPoints: Int? = null
        var pendingHistory: List<MagentoRewardInfoPendingHistoryDTO>? = null
        var rewardSpend: String? = null
        var rewardEarn: String? = null

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rewardId = nullableIntAdapter.fromJson(reader)
                1 -> pointsBalance = nullableIntAdapter.fromJson(reader)
                2 -> pendingPoints = nullableIntAdapter.fromJson(reader)
                3 -> pendingHistory =
                        nullableListOfMagentoRewardInfoPendingHistoryDTOAdapter.fromJson(reader)
                4 -> rewardSpend = nullableStringAdapter.fromJson(reader)
                5 -> rewardEarn = nullableStringAdapter.fromJson(reader)
            }
        }

        // endObject consumes the closing brace after every name has been read or skipped.
        reader.endObject()
        return MagentoRewardInfoDTO(
                rewardId = rewardId,
                pointsBalance = pointsBalance,
                pendingPoints = pendingPoints,
                pendingHistory = pendingHistory,
                rewardSpend = rewardSpend,
                rewardEarn = rewardEarn)
    }

    override fun toJson(writer: JsonWriter, value: MagentoRewardInfoDTO?) {
        // A null DTO is rejected here instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write"
                + " nullable values.")

        // The names are written in the same order as the options table.
        writer.beginObject()
        writer.name("reward_id")
        nullableIntAdapter.toJson(writer, value.rewardId)

        writer.name("points_balance")
        nullableIntAdapter.toJson(writer, value.pointsBalance)

        writer.name("pending_points")
        nullableIntAdapter.toJson(writer, value.pendingPoints)

        writer.name("pending_history")
        nullableListOfMagentoRewardInfoPendingHistoryDTOAdapter.toJson(writer,
                value.pendingHistory)

        writer.name("reward_spend")
        nullableStringAdapter.toJson(writer, value.rewardSpend)

        writer.name("reward_earn")
        nullableStringAdapter.toJson(writer, value.rewardEarn)

        writer.endObject()
    }
}
