/*
 * Parses and writes a star-rating histogram: an object with keys stars1 through stars5, each an
 * optional integer. A single Int adapter handles all five values, and they are passed to
 * RatingBreakdown in ascending star order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.RatingBreakdown
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ReviewsResponse_RatingBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<RatingBreakdown>() {
    /**
     * Index i in this list holds the count for i+1 stars, which is why fromJson branches 0 to 4
     * fill stars1 to stars5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
           "stars1",
           "stars2",
           "stars3",
           "stars4",
           "stars5"
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null can be read as
     * a Kotlin null instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stars1")

    override fun toString(): String = MiscUtils.buildString(53, "GeneratedJsonAdapter(ReviewsResponse.RatingBreakdown)")

    override fun fromJson(reader: JsonReader): RatingBreakdown {
        reader.beginObject()
        var stars1: Int? = null
        var stars2: Int? = null
        var stars3: Int? = null
        var stars4: Int? = null
        var stars5: Int? = null
        // For example, {"stars5":10,"stars1":3} gives RatingBreakdown(3, null, null, null, 10). No
        // totals or averages are computed here.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> stars1 = this.nullableIntAdapter.fromJson(reader)
                1 -> stars2 = this.nullableIntAdapter.fromJson(reader)
                2 -> stars3 = this.nullableIntAdapter.fromJson(reader)
                3 -> stars4 = this.nullableIntAdapter.fromJson(reader)
                4 -> stars5 = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RatingBreakdown(stars1, stars2, stars3, stars4, stars5)
    }

    override fun toJson(writer: JsonWriter, value_: RatingBreakdown?) {
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in order from stars1 to stars5, regardless of the order they were read
        // in.
        writer.name("stars1")
        this.nullableIntAdapter.toJson(writer, value_.stars1)
        writer.name("stars2")
        this.nullableIntAdapter.toJson(writer, value_.stars2)
        writer.name("stars3")
        this.nullableIntAdapter.toJson(writer, value_.stars3)
        writer.name("stars4")
        this.nullableIntAdapter.toJson(writer, value_.stars4)
        writer.name("stars5")
        this.nullableIntAdapter.toJson(writer, value_.stars5)
        writer.endObject()
    }
}
