/*
 * Converts an enrollment request to and from a JSON object holding a single required enroll_date
 * string. Writing rejects a null request. Reading skips unknown names and rejects a JSON null date
 * at once, but rejects a missing date only after the object closes.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import util.MiscUtils

class GreenRewardsEnrollRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GreenRewardsEnrollRequest>() {
    private val options: Options = Options.of("enroll_date")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "enrollDate")

    public override fun toJson(writer: JsonWriter, value_: GreenRewardsEnrollRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enroll_date")
        this.stringAdapter.toJson(writer, value_.enrollDate)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(47, "GeneratedJsonAdapter(GreenRewardsEnrollRequest)")
    }

    public override fun fromJson(reader: JsonReader): GreenRewardsEnrollRequest {
        reader.beginObject()
        var enrollDate: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If enroll_date appears twice, the later value replaces the earlier one.
                    enrollDate = this.stringAdapter.fromJson(reader)
                    if (enrollDate == null) {
                        throw Util.unexpectedNull("enrollDate", "enroll_date", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check is reached only after the whole object is read, so an object without
        // enroll_date fails here rather than inside the loop.
        return if (enrollDate != null) {
            GreenRewardsEnrollRequest(enrollDate)
        } else {
            throw Util.missingProperty("enrollDate", "enroll_date", reader)
        }
    }
}
