/*
 * Converts RaffleCreateWithAttrRequest to and from a JSON object with Moshi. fromJson walks the
 * object's keys, stores each matched value in a local, and builds the request only after the whole
 * object is read. toJson writes the five keys in a fixed order. A single shared String adapter
 * handles every field.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaffleCreateWithAttrRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleCreateWithAttrRequest>() {
  /**
   * Key order fixes the indices selectName returns, so it must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "instagram", "attribute",
      "uid", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Capacity 49 is the exact output length: a 21-character prefix, the 27-character class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RaffleCreateWithAttrRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RaffleCreateWithAttrRequest {
    var code: String? = null
    var instagram: String? = null
    var attribute: String? = null
    var uid: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the adapter throws at once, and a repeated key simply overwrites the earlier
        // value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> instagram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instagram",
            "instagram", reader)
        2 -> attribute = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attribute",
            "attribute", reader)
        3 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        4 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unmatched key and its whole value, such as a nested object, so extra fields
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five keys absent from the object throws missingProperty here, after the object is
    // fully consumed.
    return RaffleCreateWithAttrRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        instagram = instagram ?: throw Util.missingProperty("instagram", "instagram", reader),
        attribute = attribute ?: throw Util.missingProperty("attribute", "attribute", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: RaffleCreateWithAttrRequest?) {
    // A null request is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("instagram")
    stringAdapter.toJson(writer, value_.instagram)
    writer.name("attribute")
    stringAdapter.toJson(writer, value_.attribute)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
