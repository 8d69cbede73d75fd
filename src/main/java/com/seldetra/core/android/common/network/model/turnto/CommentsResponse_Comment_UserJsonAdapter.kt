/*
 * Converts CommentsResponse.Comment.User to and from a JSON object with nickName, firstName and
 * lastName. The three values are strings, so a single nullable string adapter reads and writes all
 * of them. fromJson maps each matched name by its index in options and skips unknown members.
 * toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [CommentsResponse.Comment.User].
 */
public class CommentsResponse_Comment_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentsResponse.Comment.User>() {
  /**
   * 51 is the exact text length: 21 for the prefix, 29 for the dotted type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(", "CommentsResponse.Comment.User", ")") }

  /**
   * The positions 0, 1 and 2 in this list are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nickName", "firstName",
      "lastName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickName")

  public override fun fromJson(reader: JsonReader): CommentsResponse.Comment.User {
    // Names missing from the object stay null, so an empty object gives a User with no names set.
    var nickName: String? = null
    var firstName: String? = null
    var lastName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nickName = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentsResponse.Comment.User(
        nickName = nickName,
        firstName = firstName,
        lastName = lastName
    )
  }

  /**
   * Every key is written on each call, including those whose value is null.
   */
  public override fun toJson(writer: JsonWriter, value_: CommentsResponse.Comment.User?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value_.nickName)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }
}
