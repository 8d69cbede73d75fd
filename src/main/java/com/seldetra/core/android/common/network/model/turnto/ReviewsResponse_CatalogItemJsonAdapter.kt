/*
 * Converts a catalog item between a JSON object and CatalogItem using Moshi. fromJson matches each
 * key against six fixed names and reads the value with a typed adapter that is built once in the
 * constructor. It then creates the item once the object closes. toJson writes the same six keys
 * back in the same order. The nested rating breakdown is handled by whatever adapter Moshi
 * resolves for RatingBreakdown.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.CatalogItem
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.RatingBreakdown
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ReviewsResponse_CatalogItemJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogItem>() {
    /**
     * selectName returns the position of a name in this list, so the fromJson branches must keep
     * this order. A new key needs a new name here and a branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
           "sku",
           "title",
           "reviewCount",
           "ratingCount",
           "averageRating",
           "ratingBreakdown"
    )

    /**
     * One string adapter serves both sku and title; the "sku" argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewCount")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

    private val nullableRatingBreakdownAdapter: JsonAdapter<RatingBreakdown?> = moshi.adapter(RatingBreakdown::class.java, emptySet(), "ratingBreakdown")

    override fun toString(): String = MiscUtils.buildString(49, "GeneratedJsonAdapter(ReviewsResponse.CatalogItem)")

    override fun fromJson(reader: JsonReader): CatalogItem {
        reader.beginObject()
        var sku: String? = null
        var title: String? = null
        var reviewCount: Int? = null
        var ratingCount: Int? = null
        var averageRating: Float? = null
        var ratingBreakdown: RatingBreakdown? = null
        // Keys may arrive in any order. A key that never appears leaves its field null, and a
        // repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, including nested
                    // objects, so extra fields in the response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sku = this.nullableStringAdapter.fromJson(reader)
                1 -> title = this.nullableStringAdapter.fromJson(reader)
                2 -> reviewCount = this.nullableIntAdapter.fromJson(reader)
                3 -> ratingCount = this.nullableIntAdapter.fromJson(reader)
                4 -> averageRating = this.nullableFloatAdapter.fromJson(reader)
                5 -> ratingBreakdown = this.nullableRatingBreakdownAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return CatalogItem(sku, title, reviewCount, ratingCount, averageRating, ratingBreakdown)
    }

    override fun toJson(writer: JsonWriter, value_: CatalogItem?) {
        // A null item throws instead of being written as JSON null, so nullable uses need
        // nullSafe().
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when a value is null. The writer's serializeNulls setting
        // decides whether those null pairs appear in the output.
        writer.beginObject()
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("reviewCount")
        this.nullableIntAdapter.toJson(writer, value_.reviewCount)
        writer.name("ratingCount")
        this.nullableIntAdapter.toJson(writer, value_.ratingCount)
        writer.name("averageRating")
        this.nullableFloatAdapter.toJson(writer, value_.averageRating)
        writer.name("ratingBreakdown")
        this.nullableRatingBreakdownAdapter.toJson(writer, value_.ratingBreakdown)
        writer.endObject()
    }
}
