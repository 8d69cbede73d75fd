/*
 * Converts CouponMarketing to and from JSON by hand, in the shape Moshi's code generator produces.
 * fromJson matches each key against the options table and reads the three fields through one
 * shared nullable String adapter, so a missing key leaves its field null. toJson writes the same
 * three keys in a fixed order.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponMarketingJsonAdapter(moshi: Moshi) : JsonAdapter<CouponMarketing>() {

    /**
     * The index order here fixes the 0, 1 and 2 branches in fromJson; reordering the names would
     * swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link", "image_url", "text_body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun toString(): String {
        // Capacity 37 is the literal's exact length: 21 for the prefix up to its opening bracket,
        // 15 for the class name and 1 for the closing bracket.
        return buildString(37) { append("GeneratedJsonAdapter(CouponMarketing)") }
    }

    override fun fromJson(reader: JsonReader): CouponMarketing {
        reader.beginObject()
        var deepLink: String? = null
        var imageUrl: String? = null
        var textBody: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deepLink = nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> textBody = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CouponMarketing(deepLink, imageUrl, textBody)
    }

    override fun toJson(writer: JsonWriter, value_: CouponMarketing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("text_body")
        nullableStringAdapter.toJson(writer, value_.textBody)
        writer.endObject()
    }
}
