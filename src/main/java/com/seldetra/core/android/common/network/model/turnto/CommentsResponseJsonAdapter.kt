/*
 * Converts CommentsResponse to and from a JSON object with "errors" and "comments" keys. fromJson
 * reads the object's members one at a time. It matches each name by position in options and hands
 * the value to a list adapter that Moshi resolves for the element type, which in turn delegates to
 * the element adapters. toJson writes both keys in fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [CommentsResponse].
 */
public class CommentsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<com.seldetra.core.android.common.network.model.turnto.CommentsResponse>() {
  /**
   * The 38 sizes the builder to the whole text: 21 characters of prefix, 16 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(", "CommentsResponse", ")") }

  /**
   * selectName returns the index of the matched name in this list, so the 0 and 1 branches in
   * fromJson must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors", "comments")

  private val nullableListOfErrorsAdapter: JsonAdapter<List<CommentsResponse.Errors>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentsResponse.Errors::class.java),
      emptySet(), "errors")

  private val nullableListOfCommentAdapter: JsonAdapter<List<CommentsResponse.Comment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentsResponse.Comment::class.java),
      emptySet(), "comments")

  public override fun fromJson(reader: JsonReader): com.seldetra.core.android.common.network.model.turnto.CommentsResponse {
    // A key absent from the JSON leaves its value null, and a key that appears twice keeps the
    // last value read.
    var errors: List<CommentsResponse.Errors>? = null
    var comments: List<CommentsResponse.Comment>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
        1 -> comments = nullableListOfCommentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, or the reader would be left mid-member
          // for the next hasNext call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.seldetra.core.android.common.network.model.turnto.CommentsResponse(
        errors = errors,
        comments = comments
    )
  }

  /**
   * Both keys are written even when a list is null, leaving the null case to the list adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: com.seldetra.core.android.common.network.model.turnto.CommentsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errors")
    nullableListOfErrorsAdapter.toJson(writer, value_.errors)
    writer.name("comments")
    nullableListOfCommentAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
