/*
 * Converts GreenRewardsTextForProgram to and from JSON with Moshi streaming calls, using the same
 * mask scheme as the challenge adapter over three properties. fromJson clears one mask bit per
 * recognised key, builds directly when all three were seen and otherwise invokes the cached
 * synthetic defaults constructor. toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GreenRewardsTextForProgramJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsTextForProgram>() {
    /**
     * Order sets selectName's result: 0 is progress_title, 1 claim_button, 2 no_challenges; note
     * the key no_challenges feeds the property noChallenge.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "progress_title", "claim_button",
        "no_challenges"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "progressTitle"
    )

    @Volatile
    private var constructorRef: Constructor<GreenRewardsTextForProgram>? = null

    /**
     * 48 is exact: 21 prefix characters, 26 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GreenRewardsTextForProgram").append(')')
    }

    override fun fromJson(reader: JsonReader): GreenRewardsTextForProgram {
        var progressTitle: String? = null
        var claimButton: String? = null
        var noChallenge: String? = null
        // Bits 0 to 2 track the three properties; after reading all three the value is 0xfffffff8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    progressTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    claimButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    noChallenge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was read, so no defaults are needed
        if (mask0 == 0xfffffff8.toInt()) {
            return GreenRewardsTextForProgram(
                progressTitle, claimButton,
                noChallenge
            )
        }
        // Example: only claim_button present gives 0xfffffffd, so bits 0 and 2 stay set and
        // progressTitle and noChallenge take their defaults through the constructor below.
        val localConstructor = constructorRef
        val finalLocalConstructor = if (localConstructor == null) {
            val constructor = GreenRewardsTextForProgram::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            // Cached so the reflective lookup runs once per adapter instance, barring a race
            // between threads.
            constructorRef = constructor
            constructor
        } else {
            localConstructor
        }
        return finalLocalConstructor.newInstance(
            progressTitle, claimButton,
            noChallenge, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsTextForProgram?) {
        // Null properties are still named; the writer's serializeNulls setting decides whether
        // they are emitted.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") else {
            writer.beginObject()
            writer.name("progress_title")
            nullableStringAdapter.toJson(writer, value.progressTitle)
            writer.name("claim_button")
            nullableStringAdapter.toJson(writer, value.claimButton)
            writer.name("no_challenges")
            nullableStringAdapter.toJson(writer, value.noChallenge)
            writer.endObject()
        }
    }
}
