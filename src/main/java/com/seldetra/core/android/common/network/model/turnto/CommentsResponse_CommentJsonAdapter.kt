/*
 * Converts CommentsResponse.Comment to and from a JSON object with six known keys. fromJson walks
 * the members, dispatches each recognised name by its index in options to a field adapter, and
 * skips anything else. It builds the Comment from whatever was found, with null for the rest.
 * toJson emits all six keys in a fixed order. Three field types share adapters: one string adapter
 * serves text, dateCreated and date, and the error list adapter is the same shape used for the
 * top-level response.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [CommentsResponse.Comment].
 */
public class CommentsResponse_CommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentsResponse.Comment>() {
  /**
   * 46 is the exact text length: 21 for the prefix, 24 for "CommentsResponse.Comment" and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(", "CommentsResponse.Comment", ")") }

  /**
   * Indexes 0 to 5 here drive the when branches in fromJson; reordering this list without
   * renumbering them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "dateCreated",
      "user", "errors", "date")

  /**
   * javaObjectType asks for the boxed Integer type, so the adapter can yield null for id rather
   * than needing a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by text, dateCreated and date, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableUserAdapter: JsonAdapter<CommentsResponse.Comment.User?> =
      moshi.adapter(CommentsResponse.Comment.User::class.java, emptySet(), "user")

  private val nullableListOfErrorsAdapter: JsonAdapter<List<CommentsResponse.Errors>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentsResponse.Errors::class.java),
      emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): CommentsResponse.Comment {
    // Every field starts null, so a payload of {} produces a Comment with all six properties null.
    var id: Int? = null
    var text: String? = null
    var dateCreated: String? = null
    var user: CommentsResponse.Comment.User? = null
    var errors: List<CommentsResponse.Errors>? = null
    var date: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> dateCreated = nullableStringAdapter.fromJson(reader)
        // The nested user object is parsed fully by its own adapter before the loop moves to the
        // next member.
        3 -> user = nullableUserAdapter.fromJson(reader)
        4 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
        5 -> date = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentsResponse.Comment(
        id = id,
        text = text,
        dateCreated = dateCreated,
        user = user,
        errors = errors,
        date = date
    )
  }

  /**
   * Output always contains all six keys, so a round trip can turn an absent key into an explicit
   * one.
   */
  public override fun toJson(writer: JsonWriter, value_: CommentsResponse.Comment?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("dateCreated")
    nullableStringAdapter.toJson(writer, value_.dateCreated)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.name("errors")
    nullableListOfErrorsAdapter.toJson(writer, value_.errors)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
