/*
 * Converts GreenRewardsAwardsResponse to and from a JSON object with a single key, awards. The
 * list itself is handled by a Moshi adapter for List<GreenRewardsAwards>. While reading, a bit
 * mask records whether awards appeared. That mask chooses between calling the plain constructor
 * and a reflective default-argument constructor that is looked up once and then cached.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

class GreenRewardsAwardsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GreenRewardsAwardsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("awards")

    @Volatile
    private var constructorRef: Constructor<GreenRewardsAwardsResponse>? = null

    private val nullableListOfGreenRewardsAwardsAdapter: JsonAdapter<List<GreenRewardsAwards>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GreenRewardsAwards::class.java), emptySet(), "awards")

    override fun toJson(writer: JsonWriter, value_: GreenRewardsAwardsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("awards")
        nullableListOfGreenRewardsAwardsAdapter.toJson(writer, value_.awards)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GreenRewardsAwardsResponse {
        var awards: List<GreenRewardsAwards>? = null
        // All bits start set, meaning every parameter still takes its default; reading a key
        // clears its bit, and an explicit JSON null for awards clears bit 0 just the same.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    awards = nullableListOfGreenRewardsAwardsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with awards present the mask is 0xfffffffe and the plain constructor runs; with
        // it absent the mask stays -1 and is passed to the synthetic constructor so awards takes
        // its declared default.
        if (mask == 0xfffffffe.toInt()) {
            return GreenRewardsAwardsResponse(
                awards
            )
        } else {
            val localConstructor: Constructor<GreenRewardsAwardsResponse> =
                this.constructorRef ?: kotlin.run {
                    constructorRef = GreenRewardsAwardsResponse::class.java.getDeclaredConstructor(
                        kotlin.collections.List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    constructorRef as Constructor<GreenRewardsAwardsResponse>
                }
            return localConstructor.newInstance(
                awards, mask, null
            )
        }
    }

    override fun toString(): String {
        // The number 48 equals the length of the literal passed with it.
        return MiscUtils.buildString(48, "GeneratedJsonAdapter(GreenRewardsAwardsResponse)")
    }
}
