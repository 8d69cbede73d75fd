/*
 * Converts one find-response Item between JSON and Kotlin using Moshi's streaming reader and
 * writer. fromJson walks the object's names, matches each against options, and collects four
 * strings before building the Item. toJson writes the same four names back in a fixed order. Every
 * property is nullable, so a missing or null value simply stays null and no name is required.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

/**
 * [JsonAdapter] for [LoqateFindResponse.Item].
 */
class LoqateFindResponse_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoqateFindResponse.Item>() {

  /**
   * The position of each name here is the index that selectName returns, so 0 is "Id" and 3 is
   * "Description". Reordering this list without changing the when branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Type", "Text",
      "Description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toJson(writer: JsonWriter, value: LoqateFindResponse.Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("Type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("Text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = MiscUtils.buildString(45, "GeneratedJsonAdapter(LoqateFindResponse.Item)")

  override fun fromJson(reader: JsonReader): LoqateFindResponse.Item {
    var id: String? = null
    var type: String? = null
    var text: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name is repeated in the input, its variable is assigned again, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return LoqateFindResponse.Item(
        id = id,
        type = type,
        text = text,
        description = description
    )
  }
}
