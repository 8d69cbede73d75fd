/*
 * Converts CommentsResponse.Errors to and from a JSON object with "message" and "code". fromJson
 * assigns each known member by its index in options and skips others. It returns an Errors whose
 * missing fields are null. toJson always writes both keys, message first. This adapter backs the
 * error lists at both levels of the response.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [CommentsResponse.Errors].
 */
public class CommentsResponse_ErrorsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentsResponse.Errors>() {
  /**
   * 45 is the exact text length: 21 for the prefix, 23 for "CommentsResponse.Errors" and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(", "CommentsResponse.Errors", ")") }

  /**
   * Index 0 maps to message and 1 to code in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * The boxed Integer type lets a null code be represented.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  public override fun fromJson(reader: JsonReader): CommentsResponse.Errors {
    var message: String? = null
    var code: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        // If a key repeats, the later value overwrites the earlier one.
        1 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentsResponse.Errors(
        message = message,
        code = code
    )
  }

  /**
   * A null Errors is rejected here; nullable properties inside it are passed on to their own
   * adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: CommentsResponse.Errors?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
