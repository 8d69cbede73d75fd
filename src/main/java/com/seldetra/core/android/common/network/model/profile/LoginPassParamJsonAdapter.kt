/*
 * Converts LoginPassParam to and from a two-key JSON object, using one String adapter for both
 * fields. toJson writes username and then password. fromJson collects values into nullable locals
 * in whatever order the keys arrive, ignores unknown keys, and builds the object only once both
 * keys were seen with non-null values.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LoginPassParamJsonAdapter(moshi: Moshi) : JsonAdapter<LoginPassParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  public override fun toJson(writer: JsonWriter, value_: LoginPassParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): LoginPassParam {
    reader.beginObject()
    var username: String? = null
    var password: String? = null
    // If a key appears more than once, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
      1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here with missingProperty, while an explicit JSON null has already
    // failed inside the loop with unexpectedNull.
    return LoginPassParam(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  /**
   * 36 is the 21-character prefix plus the 14-character type name plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoginPassParam").append(')')
    }
}
