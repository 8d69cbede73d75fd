/*
 * Converts MagentoOptionDTO to and from a JSON object with keys "label", "value" and "size".
 * fromJson looks up each key in the options table, and its position (0 to 2) picks the field to
 * set. toJson writes the three keys in that same order through the shared nullable string adapter.
 */
package com.seldetra.core.android.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MagentoOptionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoOptionDTO>() {
  /**
   * Positions in this list must match the numbered branches in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MagentoOptionDTO").append(')') }

  public override fun fromJson(reader: JsonReader): MagentoOptionDTO {
    reader.beginObject()
    var label: String? = null
    var value: String? = null
    var size: String? = null
    // If a key appears twice, the later value wins; a key that never appears leaves its field
    // null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> size = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MagentoOptionDTO(
        label = label,
        value = value,
        size = size
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MagentoOptionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null; whether the writer then emits or drops the
    // null depends on its serializeNulls setting.
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
