/*
 * Reads and writes a program response as a JSON object with title, description, code, challenge
 * and texts, passing each value to a nullable adapter obtained from the Moshi instance. Writing
 * emits all five names in a fixed order. Reading records in a bit mask which keys were seen, then
 * builds the object in one of two ways. When all five keys appeared it uses the primary
 * constructor; otherwise it uses a defaults constructor found by reflection that takes the mask,
 * cached in constructorRef after first use.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

class GreenRewardsProgramResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GreenRewardsProgramResponse>() {
    private val options: Options =
        Options.of("title", "description", "code", "challenge", "texts")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * This adapter is built from a parameterized List type so that elements are read as
     * GreenRewardsChallengeResponse rather than as untyped values.
     */
    private val nullableListOfGreenRewardsChallengeResponseAdapter:
            JsonAdapter<List<GreenRewardsChallengeResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, GreenRewardsChallengeResponse::class.java),
            emptySet(), "challenge"
        )
    private val nullableGreenRewardsTextForProgramAdapter: JsonAdapter<GreenRewardsTextForProgram?> =
        moshi.adapter(
            GreenRewardsTextForProgram::class.java, emptySet(),
            "texts"
        )

    /**
     * fromJson fills this lazily, and Volatile makes a stored constructor visible to other
     * threads. If two threads race on first use, each looks up the same constructor and stores it.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsProgramResponse>? = null

    public override fun toJson(writer: JsonWriter, value_: GreenRewardsProgramResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("challenge")
        this.nullableListOfGreenRewardsChallengeResponseAdapter.toJson(writer, value_.challenge)
        writer.name("texts")
        this.nullableGreenRewardsTextForProgramAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(49, "GeneratedJsonAdapter(GreenRewardsProgramResponse)")
    }

    public override fun fromJson(reader: JsonReader): GreenRewardsProgramResponse {
        reader.beginObject()
        // Bits still set mark properties absent from the JSON, which take their default values
        var mask0: Int = -1
        var title: String? = null
        var description: String? = null
        var code: String? = null
        var challenge: List<GreenRewardsChallengeResponse>? = null
        var texts: GreenRewardsTextForProgram? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value_: String? = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed through as null.
                    mask0 = mask0 and 0x1.inv()
                    title = value_
                }
                0x1 -> {
                    val value_1: String? = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                    description = value_1
                }
                0x2 -> {
                    val value_2: String? = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                    code = value_2
                }
                0x3 -> {
                    val value_3: List<GreenRewardsChallengeResponse>? =
                        this.nullableListOfGreenRewardsChallengeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                    challenge = value_3
                }
                0x4 -> {
                    val value_4: GreenRewardsTextForProgram? =
                        this.nullableGreenRewardsTextForProgramAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                    texts = value_4
                }
            }
        }
        reader.endObject()
        // -0x20 is -1 with its low five bits cleared, which means every key appeared. Example: a
        // body with only title and code clears 0x1 and 0x4, leaving -6, so the reflective path
        // runs and description, challenge and texts get their defaults.
        if (mask0 == -0x20) {
            return GreenRewardsProgramResponse(title, description, code, challenge, texts)
        } else {
            var localConstructor: Constructor<GreenRewardsProgramResponse>? = this.constructorRef
            if (localConstructor == null) {
                // These are the parameters of the defaults constructor: the five property types
                // (List erased to its raw class), an int for the mask, and the marker type that
                // tells it apart from the primary constructor.
                val paramTypes: Array<Class<*>> = arrayOf<Class<*>>(
                    String::class.java, String::class.java,
                    String::class.java, List::class.java,
                    GreenRewardsTextForProgram::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                localConstructor =
                    GreenRewardsProgramResponse::class.java.getDeclaredConstructor(*paramTypes)
                this.constructorRef = localConstructor
            }
            val args: Array<Any?> = arrayOfNulls<Any?>(0x7)
            args[0x0] = title
            args[0x1] = description
            args[0x2] = code
            args[0x3] = challenge
            args[0x4] = texts
            // Position 5 carries the mask; position 6 is the marker argument, passed as null.
            args[0x5] = mask0
            args[0x6] = null
            val newInstance: GreenRewardsProgramResponse = localConstructor!!.newInstance(
                *args
            )
            return newInstance
        }
    }
}
