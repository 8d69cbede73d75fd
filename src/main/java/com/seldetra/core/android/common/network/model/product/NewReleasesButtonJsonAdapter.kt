/*
 * Reads and writes a NewReleasesButton as a JSON object with the keys title, action, url and
 * deep_link, using one nullable string adapter for all four values. fromJson collects values into
 * locals as names arrive in any order, then builds the button once the object closes. An absent
 * key leaves its property null, and a repeated key keeps its last value. toJson writes the four
 * keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewReleasesButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewReleasesButton>() {
  /**
   * Option indexes 0 to 3 match the branches in fromJson, so reordering these names means
   * reordering those branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "action", "url", "deep_link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(${"NewReleasesButton"})"

  override fun fromJson(reader: JsonReader): NewReleasesButton {
    var title: String? = null
    var action: String? = null
    var url: String? = null
    var deepLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> action = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> deepLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewReleasesButton(
        title = title,
        action = action,
        url = url,
        deepLink = deepLink,
    )
  }

  override fun toJson(writer: JsonWriter, value: NewReleasesButton?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    // deep_link is the JSON name for deepLink and must match its options entry so that written
    // JSON reads back.
    writer.name("deep_link")
    nullableStringAdapter.toJson(writer, value.deepLink)
    writer.endObject()
  }
}
