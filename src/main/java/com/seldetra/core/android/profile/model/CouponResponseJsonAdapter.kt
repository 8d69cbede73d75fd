/*
 * Converts between a coupon JSON object and CouponResponse, delegating each value to an adapter
 * obtained from the Moshi instance given at construction. fromJson walks the object's keys once,
 * matching each against options and storing the decoded value in a local, then builds
 * CouponResponse from the seven locals. toJson writes the same seven keys in a fixed order. Every
 * local starts as null, so an absent key leaves that property null instead of making reading fail.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.MiscUtils

@Suppress("DEPRECATION")
class CouponResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponResponse>() {

    @Volatile
    private var constructorRef: Constructor<CouponResponse>? = null

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order; adding or reordering a key means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "code",
        "created_at",
        "customer_id",
        "reward",
        "status",
        "status_label",
        "marketing"
    )

    /**
     * One String adapter serves code, created_at, status and status_label; the third argument only
     * labels lookup errors with a field name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "code"
    )
    /**
     * The boxed Integer type lets JSON null map to null; a number that is not an exact int, such
     * as 2.5 or 3000000000, makes reading fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "customer_id"
    )
    private val nullableCouponRewardAdapter: JsonAdapter<CouponReward?> = moshi.adapter(
        CouponReward::class.java,
        emptySet(),
        "reward"
    )
    private val nullableCouponMarketingAdapter: JsonAdapter<CouponMarketing?> = moshi.adapter(
        CouponMarketing::class.java,
        emptySet(),
        "marketing"
    )

    override fun fromJson(reader: JsonReader): CouponResponse {
        reader.beginObject()
        var code: String? = null
        var createdAt: String? = null
        var customerId: Int? = null
        var reward: CouponReward? = null
        var status: String? = null
        var statusLabel: String? = null
        var marketing: CouponMarketing? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed along with their whole value, nested
                    // objects included, so the reader stays on the next key; a key that appears
                    // twice keeps the later value because each branch overwrites its local.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    customerId = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    reward = nullableCouponRewardAdapter.fromJson(reader)
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    marketing = nullableCouponMarketingAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CouponResponse(code, createdAt, customerId, reward, status, statusLabel, marketing)
    }

    /**
     * Each key is written even when its property is null; the writer's serializeNulls setting
     * decides whether such a pair appears in the output.
     */
    override fun toJson(writer: JsonWriter, response: CouponResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, response.code)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, response.createdAt)
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, response.customer_id)
        writer.name("reward")
        nullableCouponRewardAdapter.toJson(writer, response.reward)
        writer.name("status")
        nullableStringAdapter.toJson(writer, response.status)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, response.statusLabel)
        writer.name("marketing")
        nullableCouponMarketingAdapter.toJson(writer, response.marketing)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(36, "GeneratedJsonAdapter(CouponResponse)")
    }
}
