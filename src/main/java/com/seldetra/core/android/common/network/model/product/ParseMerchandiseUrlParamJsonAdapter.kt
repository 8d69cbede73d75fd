/*
 * Converts ParseMerchandiseUrlParam to and from a JSON object whose only recognized key is link,
 * which must be present and non-null. fromJson fails in two different ways. A link whose value is
 * JSON null fails at once, while an object that never contains link fails only after the whole
 * object has been read.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ParseMerchandiseUrlParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParseMerchandiseUrlParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(${"ParseMerchandiseUrlParam"})"

  override fun fromJson(reader: JsonReader): ParseMerchandiseUrlParam {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string adapter returns null for a JSON null, so the elvis turns that into an error
        // naming the property instead of storing null.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParseMerchandiseUrlParam(
        link = link ?: throw Util.missingProperty("link", "link", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ParseMerchandiseUrlParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}
