/*
 * Converts RCGreenRewardsOnboardingBlock to and from a JSON object with the keys id, btn_title and
 * btn_action. fromJson matches each key against the options table and reads every value through
 * one shared nullable string adapter. It records which keys appeared in a bitmask, and that mask
 * decides between the plain constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCGreenRewardsOnboardingBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCGreenRewardsOnboardingBlock>() {
    /**
     * The order of the keys here fixes the indexes that selectName returns: 0 for id, 1 for
     * btn_title and 2 for btn_action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "btn_title", "btn_action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    /**
     * Cached on first use so later partial objects skip the reflective lookup; volatile makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RCGreenRewardsOnboardingBlock>? = null

    override fun toString(): String = MiscUtils.buildString(51, "GeneratedJsonAdapter(RCGreenRewardsOnboardingBlock)")

    override fun fromJson(reader: JsonReader): RCGreenRewardsOnboardingBlock {
        var id: String?=null
        var btnTitle: String?=null
        var btnAction: String?=null
        // One bit per property; a bit is cleared once the property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, and a repeated key overwrites
                    // the earlier value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    btnTitle = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    btnAction = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 for any key not in options, and that key is dropped
                    // along with its value, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. For example,
        // reading only id and btn_title gives -4, so bit 2 stays set and btnAction takes its
        // default on the path below.
        if (mask == -8) {
            return RCGreenRewardsOnboardingBlock(
                id = id,
                btnTitle = btnTitle,
                btnAction = btnAction
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor = this.constructorRef ?: RCGreenRewardsOnboardingBlock::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, btnTitle, btnAction, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RCGreenRewardsOnboardingBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("btn_title")
        this.nullableStringAdapter.toJson(writer, value_.btnTitle)
        writer.name("btn_action")
        this.nullableStringAdapter.toJson(writer, value_.btnAction)
        writer.endObject()
    }
}
