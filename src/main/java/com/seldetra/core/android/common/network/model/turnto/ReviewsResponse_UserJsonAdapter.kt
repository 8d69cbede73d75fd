/*
 * Reads and writes ReviewsResponse.User as a flat JSON object of seven string fields, all through
 * one nullable String delegate. fromJson fills local variables by key index and builds the User
 * once the object closes; it leaves unmatched fields null and skips unknown keys. toJson writes
 * the seven keys in the same fixed order as the name table.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReviewsResponse_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewsResponse.User>() {
  /**
   * The index order here must match branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nickName", "firstName",
      "lastName", "emailAddress", "city", "state", "country")

  /**
   * This delegate is shared by all seven properties; "nickName" is only the label passed to the
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickName")

  /**
   * 42 is the length of the appended text: 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(ReviewsResponse.User)")
  }

  override fun fromJson(reader: JsonReader): ReviewsResponse.User {
    var nickName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var emailAddress: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key replaces the value read earlier.
      when (reader.selectName(options)) {
        0 -> nickName = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> emailAddress = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> country = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, whatever shape the
          // unknown value had.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewsResponse.User(
        nickName = nickName,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        city = city,
        state = state,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse.User?) {
    // A null value throws instead of being written as JSON null; use nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still named, and the writer's serializeNulls setting decides whether they
    // show up.
    writer.beginObject()
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value.nickName)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value.emailAddress)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
