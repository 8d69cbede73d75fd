/*
 * Reads and writes ReviewsResponse as a JSON object of reviews, offset, limit, total and errors,
 * all optional. Three adapters from Moshi cover the five keys: one for the review list, one boxed
 * integer adapter shared by offset, limit and total, and one for the error list. fromJson fills
 * locals by key index and builds the response after the object closes, so absent keys stay null.
 * toJson writes the five keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewsResponse?>() {
    /**
     * Keys 0 to 4 here map to reviews, offset, limit, total and errors in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reviews", "offset", "limit",
        "total", "errors")

    private val nullableListOfReviewAdapter: JsonAdapter<List<ReviewsResponse.Review>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Review::class.java),
            emptySet(), "reviews"
        )

    /**
     * This single adapter also serves limit and total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "offset")

    /**
     * ReviewsResponse.Errors is a different nested type from OrderReviewResponse.Errors, so it
     * needs its own list adapter.
     */
    private val nullableListOfErrorsAdapter: JsonAdapter<List<ReviewsResponse.Errors>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Errors::class.java),
            emptySet(), "errors"
        )

    override fun toJson(writer: JsonWriter, value: ReviewsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reviews")
        nullableListOfReviewAdapter.toJson(writer, value.reviews)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is 21 prefix characters, 15 for the type name and 1 for the closing
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ReviewsResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReviewsResponse {
        var reviews: List<ReviewsResponse.Review>? = null
        var offset: Int? = null
        var limit: Int? = null
        var total: Int? = null
        var errors: List<ReviewsResponse.Errors>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reviews = nullableListOfReviewAdapter.fromJson(reader)
                1 -> offset = nullableIntAdapter.fromJson(reader)
                2 -> limit = nullableIntAdapter.fromJson(reader)
                3 -> total = nullableIntAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so its last occurrence wins.
                4 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewsResponse(reviews, offset, limit, total, errors)
    }
}
