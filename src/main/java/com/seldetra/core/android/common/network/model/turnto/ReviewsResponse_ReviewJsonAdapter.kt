/*
 * Converts ReviewsResponse.Review objects to and from JSON objects with Moshi. Each field's value
 * goes to a per-type delegate adapter that is fetched once from the Moshi instance when the
 * adapter is built. Reading matches each key against a fixed name table and stores the value in a
 * local variable, so keys may come in any order and absent keys leave their field null. Writing
 * emits all thirteen keys in the table's order. Nested users, media, errors and catalog items are
 * handled by whatever adapters Moshi supplies for those types.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReviewsResponse_ReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewsResponse.Review>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must keep the same order; inserting a name in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rating", "title", "text",
      "reviewedFlag", "upVotes", "downVotes", "dateCreated", "errors", "user", "catalogItems",
      "date", "media")

  /**
   * The boxed Integer type lets the value be null. This one delegate also serves rating, upVotes
   * and downVotes, and the "id" argument is only a label passed to the lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "reviewedFlag")

  private val nullableListOfErrorsAdapter: JsonAdapter<List<ReviewsResponse.Errors>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewsResponse.Errors::class.java), emptySet(),
      "errors")

  private val nullableUserAdapter: JsonAdapter<ReviewsResponse.User?> = moshi.adapter(ReviewsResponse.User::class.java,
      emptySet(), "user")

  private val nullableListOfCatalogItemAdapter: JsonAdapter<List<ReviewsResponse.CatalogItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewsResponse.CatalogItem::class.java),
      emptySet(), "catalogItems")

  private val nullableMediaAdapter: JsonAdapter<ReviewsResponse.Media?> = moshi.adapter(ReviewsResponse.Media::class.java,
      emptySet(), "media")

  /**
   * The capacity of 44 is the exact length of the appended text: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(ReviewsResponse.Review)")
  }

  override fun fromJson(reader: JsonReader): ReviewsResponse.Review {
    var id: Int? = null

    var rating: Int? = null

    var title: String? = null

    var text: String? = null

    var reviewedFlag: Boolean? = null

    var upVotes: Int? = null

    var downVotes: Int? = null

    var dateCreated: String? = null

    var errors: List<ReviewsResponse.Errors>? = null

    var user: ReviewsResponse.User? = null

    var catalogItems: List<ReviewsResponse.CatalogItem>? = null

    var date: String? = null

    var media: ReviewsResponse.Media? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the second read overwrites the first, so the last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> rating = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        4 -> reviewedFlag = nullableBooleanAdapter.fromJson(reader)
        5 -> upVotes = nullableIntAdapter.fromJson(reader)
        6 -> downVotes = nullableIntAdapter.fromJson(reader)
        7 -> dateCreated = nullableStringAdapter.fromJson(reader)
        8 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
        9 -> user = nullableUserAdapter.fromJson(reader)
        10 -> catalogItems = nullableListOfCatalogItemAdapter.fromJson(reader)
        11 -> date = nullableStringAdapter.fromJson(reader)
        12 -> media = nullableMediaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, including any nested object or array, so the reader is
          // back at a name before the loop turns again.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves an enclosing reader positioned after this object.
    reader.endObject()
    // Every field is passed through as read, so missing keys and explicit JSON nulls both end up
    // as null.
    return ReviewsResponse.Review(
        id = id,
        rating = rating,
        title = title,
        text = text,
        reviewedFlag = reviewedFlag,
        upVotes = upVotes,
        downVotes = downVotes,
        dateCreated = dateCreated,
        errors = errors,
        user = user,
        catalogItems = catalogItems,
        date = date,
        media = media
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse.Review?) {
    // A null value is rejected here instead of being written as JSON null; callers that need null
    // output wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are named even when their value is null, and the writer's serializeNulls setting
    // decides whether those entries appear in the output.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value.rating)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("reviewedFlag")
    nullableBooleanAdapter.toJson(writer, value.reviewedFlag)
    writer.name("upVotes")
    nullableIntAdapter.toJson(writer, value.upVotes)
    writer.name("downVotes")
    nullableIntAdapter.toJson(writer, value.downVotes)
    writer.name("dateCreated")
    nullableStringAdapter.toJson(writer, value.dateCreated)
    writer.name("errors")
    nullableListOfErrorsAdapter.toJson(writer, value.errors)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value.user)
    writer.name("catalogItems")
    nullableListOfCatalogItemAdapter.toJson(writer, value.catalogItems)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("media")
    nullableMediaAdapter.toJson(writer, value.media)
    writer.endObject()
  }
}
