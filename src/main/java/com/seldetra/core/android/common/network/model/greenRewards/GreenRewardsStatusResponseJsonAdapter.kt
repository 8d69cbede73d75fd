/*
 * Reads and writes GreenRewardsStatusResponse as a JSON object with four optional keys. The three
 * text fields share one string adapter, and "green_rewards" uses a nested adapter. While reading,
 * a bitmask records which keys appeared. When all four did, the ordinary constructor is called;
 * otherwise the Kotlin defaults constructor is looked up once by reflection, cached, and given the
 * mask so that absent parameters take their declared defaults. Writing always emits all four keys,
 * with JSON null for null properties.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GreenRewardsStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsStatusResponse>() {
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("GreenRewardsStatusResponse")
        append(')')
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "uid", "enrollment_date", "green_rewards")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableGreenRewardsProgramResponseAdapter:
            JsonAdapter<GreenRewardsProgramResponse?> =
        moshi.adapter(
            GreenRewardsProgramResponse::class.java,
            emptySet(), "greenRewards"
        )

    /**
     * Cached across calls and threads; if two threads race on first use, each does the lookup,
     * which only repeats the same reflective work.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsStatusResponse>? = null

    public override fun fromJson(reader: JsonReader): GreenRewardsStatusResponse {
        var `status`: String? = null
        var `uid`: String? = null
        var `enrollmentDate`: String? = null
        var `greenRewards`: GreenRewardsProgramResponse? = null
        // All 32 bits start set. Each key read clears its own bit, from status at bit 0 to
        // greenRewards at bit 3, and a bit still set later tells the defaults constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `status` = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    `uid` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    `enrollmentDate` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    `greenRewards` = nullableGreenRewardsProgramResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only "status" and "uid" were present, mask0 is 0xfffffffc, not 0xfffffff0.
        // The reflective path then runs with bits 2 and 3 set, so enrollmentDate and greenRewards
        // take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are present.
            GreenRewardsStatusResponse(
                `status` = `status`,
                `uid` = `uid`,
                `enrollmentDate` = `enrollmentDate`,
                `greenRewards` = `greenRewards`
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructorRef: Constructor<GreenRewardsStatusResponse> =
                this.constructorRef ?: GreenRewardsStatusResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    GreenRewardsProgramResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that tells the defaults constructor
            // apart from the ordinary one.
            constructorRef.newInstance(`status`, `uid`, `enrollmentDate`, `greenRewards`, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GreenRewardsStatusResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("enrollment_date")
        nullableStringAdapter.toJson(writer, value_.enrollmentDate)
        writer.name("green_rewards")
        nullableGreenRewardsProgramResponseAdapter.toJson(writer, value_.greenRewards)
        writer.endObject()
    }
}
