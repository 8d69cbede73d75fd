/*
 * Converts JWTTokenParam to and from a JSON object holding three strings, customer_token,
 * first_name and last_name, through one shared String adapter. Writing emits the three names in
 * that fixed order, while reading accepts them in any order, skips unknown keys, and builds the
 * object only after the closing brace. A JSON null or a missing key for any of the three fields
 * throws, so every decoded object carries all three strings.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class JWTTokenParamJsonAdapter(moshi: Moshi) : JsonAdapter<JWTTokenParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer_token", "first_name",
      "last_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerToken")

  public override fun toJson(writer: JsonWriter, value_: JWTTokenParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer_token")
    stringAdapter.toJson(writer, value_.customerToken)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): JWTTokenParam {
    reader.beginObject()
    var customerToken: String? = null
    var firstName: String? = null
    var lastName: String? = null
    while (reader.hasNext()) {
      // selectName gives the key's position in options, so 0, 1 and 2 follow the order passed to
      // Options.of, and -1 stands for any other key.
      when (reader.selectName(options)) {
      0 -> customerToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerToken", "customer_token", reader)
      1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
      2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JWTTokenParam(
        customerToken = customerToken ?: throw Util.missingProperty("customerToken", "customer_token", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader)
    )
  }

  /**
   * The capacity of 35 is the exact length: 21 for the prefix, 13 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JWTTokenParam").append(')')
    }
}
