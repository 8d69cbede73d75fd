/*
 * Converts a step item to and from a JSON object with a required date string and a required steps
 * integer. Writing rejects a null item and emits both keys. Reading skips unknown keys and throws
 * as soon as either value is JSON null. After the object closes, it throws for whichever required
 * key never appeared.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import util.MiscUtils

class GreenRewardsSetStepItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<GreenRewardsSetStepItem>() {
    private val options: Options = Options.of("date", "steps")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")
    /**
     * Requests the primitive int adapter; its values are boxed into the nullable steps local while
     * reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "steps")

    public override fun toJson(writer: JsonWriter, value_: GreenRewardsSetStepItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("steps")
        this.intAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(45, "GeneratedJsonAdapter(GreenRewardsSetStepItem)")
    }

    public override fun fromJson(reader: JsonReader): GreenRewardsSetStepItem {
        reader.beginObject()
        var date: String? = null
        // Boxed so that null can mean the key has not been seen yet, which the check after the
        // loop depends on.
        var steps: Int? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = this.stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                0x1 -> {
                    steps = this.intAdapter.fromJson(reader)
                    if (steps == null) {
                        throw Util.unexpectedNull("steps", "steps", reader)
                    }
                }
            }
        }
        reader.endObject()
        // date is checked first, so a body missing both keys reports date.
        return if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        } else if (steps == null) {
            throw Util.missingProperty("steps", "steps", reader)
        } else {
            GreenRewardsSetStepItem(date, steps)
        }
    }
}
