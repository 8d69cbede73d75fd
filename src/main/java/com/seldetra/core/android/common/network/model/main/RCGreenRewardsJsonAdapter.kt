/*
 * Reads and writes RCGreenRewards as a JSON object with Moshi. The adapter for each property type
 * is resolved once from the Moshi instance when this adapter is built, then reused. fromJson
 * collects values into locals and records in a bitmask which keys appeared. If all six keys
 * appeared, it builds the object with the plain constructor. Otherwise it uses Kotlin's synthetic
 * default-argument constructor, found by reflection and cached. toJson writes all six keys in a
 * fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsTextForProgram
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCGreenRewardsJsonAdapter(moshi: Moshi) : JsonAdapter<RCGreenRewards>() {
    /**
     * The index order here is the order the when branches in fromJson rely on: 0 is title and 5 is
     * is_enabled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "texts", "onboarding",
        "challenges", "is_challenges_enabled", "is_enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableGreenRewardsTextForProgramAdapter:
            JsonAdapter<GreenRewardsTextForProgram?> =
        moshi.adapter(GreenRewardsTextForProgram::class.java, emptySet(), "texts")

    private val nullableRCGreenRewardsOnBoardingAdapter: JsonAdapter<RCGreenRewardsOnBoarding?> =
        moshi.adapter(RCGreenRewardsOnBoarding::class.java, emptySet(), "onboarding")

    private val nullableListOfGreenRewardsChallengeResponseAdapter:
            JsonAdapter<List<GreenRewardsChallengeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GreenRewardsChallengeResponse::class.java), emptySet(), "challenges")

    /**
     * One Boolean adapter serves both flag properties, and the boxed type lets it return null for
     * a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isChallengesEnabled")

    @Volatile
    private var constructorRef: Constructor<RCGreenRewards>? = null

    override fun toString(): String = MiscUtils.buildString(36,
        "GeneratedJsonAdapter(RCGreenRewards)")

    override fun fromJson(reader: JsonReader): RCGreenRewards {
        var title: String? = null
        var texts: GreenRewardsTextForProgram? = null
        var onboarding: RCGreenRewardsOnBoarding? = null
        var greenRewardsChallengeResponse: List<GreenRewardsChallengeResponse>? = null
        var isChallengesEnabled: Boolean? = null
        var isEnabled: Boolean? = null
        // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so the -1
            // branch must skip both the name and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, and a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    texts = nullableGreenRewardsTextForProgramAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    onboarding = nullableRCGreenRewardsOnBoardingAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    greenRewardsChallengeResponse =
                        nullableListOfGreenRewardsChallengeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    isChallengesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key appeared. For example, if
        // only title and is_enabled are present, the mask is -1 and ~1 and ~32 = -34, so the else
        // branch runs.
        return if (mask0 == -64) {
            RCGreenRewards(
                title = title,
                texts = texts,
                onboarding = onboarding,
                challenges = greenRewardsChallengeResponse,
                isChallengesEnabled = isChallengesEnabled,
                isEnabled = isEnabled,
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the six properties, then the
            // Int mask whose set bits select defaults, then the marker type.
            val localConstructor: Constructor<RCGreenRewards> = constructorRef ?:
            RCGreenRewards::class.java.getDeclaredConstructor(String::class.java,
                GreenRewardsTextForProgram::class.java,
                RCGreenRewardsOnBoarding::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Null is passed for the marker argument. Since every default is null, the result
            // matches what the direct path would build.
            localConstructor.newInstance(title,
                texts,
                onboarding,
                greenRewardsChallengeResponse,
                isChallengesEnabled,
                isEnabled,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RCGreenRewards?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Each nullable adapter writes null values itself. Whether a null property's key appears
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("texts")
        nullableGreenRewardsTextForProgramAdapter.toJson(writer, value.texts)
        writer.name("onboarding")
        nullableRCGreenRewardsOnBoardingAdapter.toJson(writer, value.onboarding)
        writer.name("challenges")
        nullableListOfGreenRewardsChallengeResponseAdapter.toJson(writer, value.challenges)
        writer.name("is_challenges_enabled")
        nullableBooleanAdapter.toJson(writer, value.isChallengesEnabled)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
