/*
 * Converts RCStepRewardsPermissionsRequest to and from a JSON object with the keys android,
 * android_fit and common. The first two keys share one nested adapter for
 * RCStepRewardsPermissionsRequestAndroid, and common uses the
 * RCStepRewardsPermissionsRequestCommon adapter, both obtained from the same Moshi instance.
 * fromJson tracks the keys it has seen in a bit mask. When a key is missing, it builds the result
 * through a cached reflective constructor so that declared defaults apply. toJson writes all three
 * names in the same order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCStepRewardsPermissionsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCStepRewardsPermissionsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "android",
        "android_fit",
        "common",
    )

    /**
     * One adapter instance serves both android and android_fit because both hold the same type.
     */
    private val nullableRCStepRewardsPermissionsRequestAndroidAdapter: JsonAdapter<RCStepRewardsPermissionsRequestAndroid?> = moshi.adapter(
        RCStepRewardsPermissionsRequestAndroid::class.java,
        emptySet(),
        "android",
    )

    private val nullableRCStepRewardsPermissionsRequestCommonAdapter: JsonAdapter<RCStepRewardsPermissionsRequestCommon?> = moshi.adapter(
        RCStepRewardsPermissionsRequestCommon::class.java,
        emptySet(),
        "common",
    )

    @Volatile
    private var constructorRef: Constructor<RCStepRewardsPermissionsRequest>? = null

    override fun toString() = "GeneratedJsonAdapter(RCStepRewardsPermissionsRequest)"

    override fun fromJson(reader: JsonReader): RCStepRewardsPermissionsRequest {
        var android: RCStepRewardsPermissionsRequestAndroid? = null
        var androidFit: RCStepRewardsPermissionsRequestAndroid? = null
        var common: RCStepRewardsPermissionsRequestCommon? = null
        // Bit 0 is android, bit 1 is android_fit and bit 2 is common. Reading a key clears its bit
        // whether the nested value is an object or null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter consumes the whole nested object, including any unknown
                    // keys inside it, before the loop asks for the next name.
                    android = nullableRCStepRewardsPermissionsRequestAndroidAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffe.toInt())
                }
                1 -> {
                    androidFit = nullableRCStepRewardsPermissionsRequestAndroidAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffd.toInt())
                }
                2 -> {
                    common = nullableRCStepRewardsPermissionsRequestCommonAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffb.toInt())
                }
            }
        }
        reader.endObject()
        // Example: input containing only common gives -1 AND 0xfffffffb = 0xfffffffb, not
        // 0xfffffff8. Bits 0 and 1 stay set, so android and androidFit take their declared
        // defaults below.
        if (mask == 0xfffffff8.toInt()) {
            return RCStepRewardsPermissionsRequest(
                android,
                androidFit,
                common,
            )
        }
        // The parameter types must match the constructor exactly: two Android models, the Common
        // model, a primitive int mask and the marker type.
        val localConstructor: Constructor<RCStepRewardsPermissionsRequest> = constructorRef
            ?: RCStepRewardsPermissionsRequest::class.java.getDeclaredConstructor(RCStepRewardsPermissionsRequestAndroid::class.java, RCStepRewardsPermissionsRequestAndroid::class.java, RCStepRewardsPermissionsRequestCommon::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        // Unread parameters are passed as null here and then replaced by defaults wherever their
        // mask bit is still set.
        return localConstructor.newInstance(
            android,
            androidFit,
            common,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCStepRewardsPermissionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        // A null value is handed to the nested adapter rather than skipped, so how it appears
        // depends on the writer's null setting.
        nullableRCStepRewardsPermissionsRequestAndroidAdapter.toJson(writer, value_.android)
        writer.name("android_fit")
        nullableRCStepRewardsPermissionsRequestAndroidAdapter.toJson(writer, value_.androidFit)
        writer.name("common")
        nullableRCStepRewardsPermissionsRequestCommonAdapter.toJson(writer, value_.common)
        writer.endObject()
    }
}
