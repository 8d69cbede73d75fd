/*
 * Turns the retrieve request into a two-property JSON object and back, with both "Key" and "Id"
 * required as non-null strings. fromJson collects them by option index and ignores unknown names.
 * It throws JsonDataException if either property is null or absent once the object is closed.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MiscUtils

/**
 * [JsonAdapter] for [LoqateRetrieveRequest].
 */
class LoqateRetrieveRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoqateRetrieveRequest>() {

  /**
   * Index 0 is "Key" and index 1 is "Id", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Key", "Id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  override fun toJson(writer: JsonWriter, value: LoqateRetrieveRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Key")
    stringAdapter.toJson(writer, value.key)
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = MiscUtils.buildString(43,
      "GeneratedJsonAdapter(LoqateRetrieveRequest)")

  override fun fromJson(reader: JsonReader): LoqateRetrieveRequest {
    var key: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either property throws at once. A property that never appears is caught
        // only by missingProperty when the constructor arguments are built, with key checked
        // before id.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "Key", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
      }
    }
    reader.endObject()
    return LoqateRetrieveRequest(
        key = key ?: throw Util.missingProperty("key", "Key", reader),
        id = id ?: throw Util.missingProperty("id", "Id", reader)
    )
  }
}
