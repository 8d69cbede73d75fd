/*
 * Reads and writes the CategoryResponse envelope, a JSON object holding a data array of category
 * items and an integer version. The data array is handed to Moshi's adapter for
 * List<CategoryItem>, which decodes each element, so an error inside any item surfaces while this
 * adapter is still mid-read. Both keys are required and must be non-null, and any other key in the
 * object is skipped.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import util.MiscUtils

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {
  /**
   * Position 0 is data and position 1 is version, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "version")

  private val listOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  /**
   * 38 equals the length of the literal: 21 for the prefix and its opening parenthesis, 16 for
   * CategoryResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = MiscUtils.buildString(38, "GeneratedJsonAdapter(CategoryResponse)")

  override fun fromJson(reader: JsonReader): CategoryResponse {
    reader.beginObject()
    var data_: List<CategoryItem>? = null
    var version: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> data_ = listOfCategoryItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> version = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("version", "version", reader)
      }
    }
    reader.endObject()
    // A body like {"data": []} gets through the loop but fails here on version, while an empty
    // data list on its own is accepted.
    data_ = data_ ?: throw Util.missingProperty("data_", "data", reader)
    version = version ?: throw Util.missingProperty("version", "version", reader)
    return CategoryResponse(data_, version)
  }

  override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCategoryItemAdapter.toJson(writer, value_.data)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
