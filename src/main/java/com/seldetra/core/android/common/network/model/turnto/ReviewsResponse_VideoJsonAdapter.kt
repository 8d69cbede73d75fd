/*
 * Maps ReviewsResponse.Video to and from a JSON object with an integer id and four string fields,
 * using one Int delegate and one String delegate. Keys are matched by index against the name table
 * in any order, unknown keys are skipped, and absent ones stay null. Writing emits the five keys
 * in table order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReviewsResponse_VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewsResponse.Video>() {
  /**
   * The index order here must match branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "caption", "providedLink",
      "thumbnailUrl", "html")

  /**
   * The boxed Int lets id hold null when the key is missing or null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caption")

  /**
   * 43 = 21 + 21 + 1, the exact length of the appended text.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(ReviewsResponse.Video)")
  }

  override fun fromJson(reader: JsonReader): ReviewsResponse.Video {
    var id: Int? = null
    var caption: String? = null
    var providedLink: String? = null
    var thumbnailUrl: String? = null
    var html: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key replaces the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> caption = nullableStringAdapter.fromJson(reader)
        2 -> providedLink = nullableStringAdapter.fromJson(reader)
        3 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
        4 -> html = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name, even for nested values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewsResponse.Video(
        id = id,
        caption = caption,
        providedLink = providedLink,
        thumbnailUrl = thumbnailUrl,
        html = html
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse.Video?) {
    // A null value throws; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still named, and the writer's serializeNulls setting decides whether they
    // appear.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("providedLink")
    nullableStringAdapter.toJson(writer, value.providedLink)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("html")
    nullableStringAdapter.toJson(writer, value.html)
    writer.endObject()
  }
}
