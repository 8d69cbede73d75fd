/*
 * Converts RCGreenRewardsOnBoarding to and from a JSON object with Moshi, following the same
 * pattern as the RCGreenRewards adapter. Reading records in a bitmask which of the two keys
 * appeared. If both appeared, the regular constructor runs. Otherwise a default-argument
 * constructor, found by reflection and cached in constructorRef, fills in the missing properties
 * with defaults. Writing emits both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCGreenRewardsOnBoardingJsonAdapter(moshi: Moshi) : JsonAdapter<RCGreenRewardsOnBoarding>() {
    /**
     * In fromJson, index 0 maps to permission_request and index 1 maps to onboarding_blocks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("permission_request",
        "onboarding_blocks")

    private val nullableRCStepRewardsPermissionsRequestAdapter:
            JsonAdapter<RCStepRewardsPermissionsRequest?> =
        moshi.adapter(RCStepRewardsPermissionsRequest::class.java, emptySet(), "permissionRequest")

    /**
     * Types.newParameterizedType supplies the List element type so Moshi can pick the adapter for
     * each element.
     */
    private val nullableListOfRCGreenRewardsOnboardingBlockAdapter:
            JsonAdapter<List<RCGreenRewardsOnboardingBlock>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RCGreenRewardsOnboardingBlock::class.java), emptySet(),
            "onboardingBlocks")

    @Volatile
    private var constructorRef: Constructor<RCGreenRewardsOnBoarding>? = null

    override fun toString(): String = MiscUtils.buildString(46,
        "GeneratedJsonAdapter(RCGreenRewardsOnBoarding)")

    override fun fromJson(reader: JsonReader): RCGreenRewardsOnBoarding {
        var permissionRequest: RCStepRewardsPermissionsRequest? = null
        var onboardingBlocks: List<RCGreenRewardsOnboardingBlock>? = null
        // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1 and are left unconsumed, which is why skipName must run
            // before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    permissionRequest = nullableRCStepRewardsPermissionsRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    onboardingBlocks =
                        nullableListOfRCGreenRewardsOnboardingBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared. For example, if only onboarding_blocks is present,
        // the mask is -1 and ~2 = -3, so the reflective constructor supplies the default for
        // permissionRequest.
        return if (mask0 == -4) {
            RCGreenRewardsOnBoarding(
                permissionRequest,
                onboardingBlocks,
            )
        } else {
            // The signature lists both properties, then the Int mask, then the marker type,
            // matching Kotlin's synthetic default-argument constructor.
            val localConstructor: Constructor<RCGreenRewardsOnBoarding> = constructorRef ?:
            RCGreenRewardsOnBoarding::class.java.getDeclaredConstructor(RCStepRewardsPermissionsRequest::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }

            localConstructor.newInstance(permissionRequest,
                onboardingBlocks,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RCGreenRewardsOnBoarding?) {
        // A null input throws instead of writing JSON null, so callers that want null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission_request")
        nullableRCStepRewardsPermissionsRequestAdapter.toJson(writer, value.permissionRequest)
        writer.name("onboarding_blocks")
        nullableListOfRCGreenRewardsOnboardingBlockAdapter.toJson(writer, value.onboardingBlocks)
        writer.endObject()
    }
}
