/*
 * Reads and writes ConsignmentOptionResponse as a JSON object holding only "label" and "value",
 * both handled by one non-null string adapter. fromJson collects the two strings, skipping any
 * other key, then builds the object, so type, id and isEnabled always keep their null defaults
 * after parsing; toJson writes just the two keys.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsignmentOptionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsignmentOptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<ConsignmentOptionResponse>? = null

  /**
   * 47 is the exact length: 21 prefix characters, 25 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConsignmentOptionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ConsignmentOptionResponse {
    var label: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either key fails at once with unexpectedNull, while a key that never
        // appears fails only after the object closes, through missingProperty at construction.
        0 -> label = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("label", "label", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    return ConsignmentOptionResponse(
      label = label ?: throw Util.missingProperty("label", "label", reader),
      value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: ConsignmentOptionResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, response.label)
    writer.name("value")
    stringAdapter.toJson(writer, response.value)
    writer.endObject()
  }
}
