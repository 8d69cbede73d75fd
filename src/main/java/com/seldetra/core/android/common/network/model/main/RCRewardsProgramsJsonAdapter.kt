/*
 * Converts RCRewardsPrograms to and from a JSON object whose only key is green_rewards, and hands
 * that key's value to the RCGreenRewards adapter taken from Moshi. fromJson reads the object's
 * names and records in a bit mask whether the key was seen. It then builds the result with either
 * the plain constructor or a constructor found by reflection that applies the default value.
 * toJson writes the key from the property.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RCRewardsProgramsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardsPrograms>() {

    private val options: JsonReader.Options = JsonReader.Options.of("green_rewards")

    private val nullableRCGreenRewardsAdapter: JsonAdapter<RCGreenRewards?> =
        moshi.adapter(RCGreenRewards::class.java, emptySet(), "greenRewards")

    @Volatile
    private var constructorRef: Constructor<RCRewardsPrograms>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RCRewardsPrograms"})"

    override fun fromJson(reader: JsonReader): RCRewardsPrograms {
        var greenRewards: RCGreenRewards? = null
        // All bits start set, and reading green_rewards clears bit 0, so a bit that is still set
        // marks a parameter that must take its declared default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    greenRewards = nullableRCGreenRewardsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is the mask with only bit 0 cleared, so the key was present, even as an
        // explicit null, and its value goes straight to the constructor. A missing key leaves
        // mask0 at -1 and takes the reflective path.
        if (mask0 == 0xffff_fffe.toInt()) {
            return RCRewardsPrograms(greenRewards = greenRewards)
        } else {
            // Reflection runs only on the first parse that lacks the key, and the constructor it
            // finds is then kept in constructorRef.
            return (constructorRef
                ?: RCRewardsPrograms::class.java.getDeclaredConstructor(
                    RCGreenRewards::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it })
                    .newInstance(
                        greenRewards,
                        mask0,
                        null,
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCRewardsPrograms?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("green_rewards")
        nullableRCGreenRewardsAdapter.toJson(writer, value.greenRewards)
        writer.endObject()
    }
}
