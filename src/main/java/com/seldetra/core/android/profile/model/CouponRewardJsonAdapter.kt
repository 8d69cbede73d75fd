/*
 * Reads and writes the reward object nested in a coupon, with one delegate adapter per value type:
 * Double for cost, Int for id, points and points_to_redeem, and String for the rest. fromJson
 * collects values into locals chosen by the position that selectName returns and builds a
 * CouponReward at the end. toJson writes all eight keys in a fixed order. No key is required, so a
 * missing or null value leaves that property null.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

@Suppress("DEPRECATION")
class CouponRewardJsonAdapter(moshi: Moshi) : JsonAdapter<CouponReward>() {

    /**
     * Index order here must match the when branches in fromJson; for example, 5 is
     * points_to_redeem and 7 is status.
     */
    private val options = JsonReader.Options.of(
        "cost",
        "created_at",
        "id",
        "points",
        "name",
        "points_to_redeem",
        "pos_code",
        "status"
    )

    /**
     * The boxed Double keeps JSON null as null instead of failing on a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "cost"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "createdAt"
    )
    /**
     * Shared by id, points and points_to_redeem; a fraction such as 10.5 is rejected, not
     * truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): CouponReward {
        reader.beginObject()
        var cost: Double? = null
        var createdAt: String? = null
        var id: Int? = null
        var points: Int? = null
        var name: String? = null
        var pointsToRedeem: Int? = null
        var posCode: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, including nested objects, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cost = nullableDoubleAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> points = nullableIntAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> pointsToRedeem = nullableIntAdapter.fromJson(reader)
                6 -> posCode = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CouponReward(
            cost, createdAt, id, points, name, pointsToRedeem, posCode, status
        )
    }

    /**
     * A null reward throws; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, reward: CouponReward?) {
        if (reward == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        nullableDoubleAdapter.toJson(writer, reward.cost)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, reward.createdAt)
        writer.name("id")
        nullableIntAdapter.toJson(writer, reward.id)
        writer.name("points")
        nullableIntAdapter.toJson(writer, reward.points)
        writer.name("name")
        nullableStringAdapter.toJson(writer, reward.name)
        writer.name("points_to_redeem")
        nullableIntAdapter.toJson(writer, reward.pointsToRedeem)
        writer.name("pos_code")
        nullableStringAdapter.toJson(writer, reward.posCode)
        writer.name("status")
        nullableStringAdapter.toJson(writer, reward.status)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(34, "GeneratedJsonAdapter(CouponReward)")
    }
}
