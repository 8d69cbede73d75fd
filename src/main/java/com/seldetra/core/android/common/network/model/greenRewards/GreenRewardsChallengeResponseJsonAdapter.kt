/*
 * Converts GreenRewardsChallengeResponse to and from a JSON object with eleven keys. Each value is
 * delegated to a nullable Moshi adapter for String, Int, Boolean or GreenRewardsTextForChallenge.
 * Writing emits the keys in a fixed order. Reading walks the object once, storing each recognised
 * value in a local and clearing that field's bit in a mask. When all eleven keys were seen, the
 * primary constructor is called. Otherwise a cached reflective constructor receives the mask, so
 * the absent fields fall back to their null defaults.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

class GreenRewardsChallengeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GreenRewardsChallengeResponse>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson uses that index
     * both to pick the branch and as the bit number to clear, so this list and those branches must
     * stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "code",
        "type",
        "target",
        "duration",
        "block_id",
        "reward_amount",
        "active",
        "start_date",
        "texts"
    )

    @Volatile
    private var constructorRef: Constructor<GreenRewardsChallengeResponse>? = null

    /**
     * This one String adapter serves all six string keys: title, description, code, type, block_id
     * and start_date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Target, duration and reward_amount all share this boxed Int adapter, so JSON null maps to a
     * null Int rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "target")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")
    private val nullableGreenRewardsTextForChallengeAdapter: JsonAdapter<GreenRewardsTextForChallenge?> =
        moshi.adapter(GreenRewardsTextForChallenge::class.java, emptySet(), "texts")

    /**
     * A null value throws instead of writing JSON null. Every key is written in turn, and whether
     * null fields actually appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GreenRewardsChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("target")
        nullableIntAdapter.toJson(writer, value_.target)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("block_id")
        nullableStringAdapter.toJson(writer, value_.blockId)
        writer.name("reward_amount")
        nullableIntAdapter.toJson(writer, value_.rewardAmount)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("texts")
        nullableGreenRewardsTextForChallengeAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GreenRewardsChallengeResponse {
        var title: String? = null
        var description: String? = null
        var code: String? = null
        var type: String? = null
        var target: Int? = null
        var duration: Int? = null
        var blockId: String? = null
        var rewardAmount: Int? = null
        var active: Boolean? = null
        var startDate: String? = null
        var texts: GreenRewardsTextForChallenge? = null
        // Every bit starts set, meaning "use the default". Bit n is cleared once key n is read,
        // even when its value is JSON null, so an explicit null and a missing key differ only in
        // which constructor runs.
        var mask: Int = -1
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, and since its bit is already
                // cleared the mask is unchanged.
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                    continue@loop
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                    continue@loop
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                    continue@loop
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                    continue@loop
                }
                4 -> {
                    target = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                    continue@loop
                }
                5 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                    continue@loop
                }
                6 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                    continue@loop
                }
                7 -> {
                    rewardAmount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                    continue@loop
                }
                8 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                    continue@loop
                }
                9 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                    continue@loop
                }
                10 -> {
                    texts = nullableGreenRewardsTextForChallengeAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                    continue@loop
                }

                else -> continue@loop
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with the low eleven bits cleared, reached only when all eleven keys
        // were read. Example: JSON with just title and code leaves the mask at 0xfffffffa, so the
        // synthetic constructor runs and the other nine fields take their null defaults.
        if (mask == 0xfffff800.toInt()) {
            return GreenRewardsChallengeResponse(
                title,
                description,
                code,
                type,
                target,
                duration,
                blockId,
                rewardAmount,
                active,
                startDate,
                texts
            )
        } else {
            val localConstructor: Constructor<GreenRewardsChallengeResponse> =
                this.constructorRef ?: kotlin.run {
                    // Resolves the Kotlin default-arguments constructor: the eleven boxed field
                    // types, then an int mask and the marker class. Its parameter list has to
                    // match the data class parameters in both order and type.
                    constructorRef =
                        GreenRewardsChallengeResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            GreenRewardsTextForChallenge::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    constructorRef as Constructor<GreenRewardsChallengeResponse>
                }
            // The trailing null fills the marker parameter; the mask's set bits select which
            // arguments are replaced by defaults.
            return localConstructor.newInstance(
                title,
                description,
                code,
                type,
                target,
                duration,
                blockId,
                rewardAmount,
                active,
                startDate,
                texts,
                mask,
                null
            )
        }
    }

    override fun toString(): String {
        // The number 51 equals the length of the literal passed with it.
        return MiscUtils.buildString(51, "GeneratedJsonAdapter(GreenRewardsChallengeResponse)")
    }
}
