/*
 * Converts NewReleasesCollectionResponse to and from a JSON object with the keys dropped and
 * upcoming. Both keys share one list adapter from Moshi, which hands each item to the adapter
 * Moshi holds for NewReleaseProductResponse. Reading accepts keys in any order and ignores unknown
 * ones, while writing emits dropped before upcoming.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewReleasesCollectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewReleasesCollectionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dropped", "upcoming")

  /**
   * One adapter serves both fields because they have the same type; the field name passed here is
   * only what Moshi uses when describing a lookup failure.
   */
  private val nullableListOfNullableNewReleaseProductResponseAdapter:
      JsonAdapter<List<NewReleaseProductResponse?>?> =
      moshi.adapter(
          Types.newParameterizedType(
              MutableList::class.java,
              NewReleaseProductResponse::class.java,
          ),
          emptySet(),
          "dropped",
      )

  override fun toString(): String = "GeneratedJsonAdapter(${"NewReleasesCollectionResponse"})"

  override fun fromJson(reader: JsonReader): NewReleasesCollectionResponse {
    // Each list stays null when its key is absent, so even well-formed JSON can yield null lists.
    var dropped: List<NewReleaseProductResponse?>? = null
    var upcoming: List<NewReleaseProductResponse?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key replaces the list read earlier.
        0 -> dropped = nullableListOfNullableNewReleaseProductResponseAdapter.fromJson(reader)
        1 -> upcoming = nullableListOfNullableNewReleaseProductResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewReleasesCollectionResponse(
        dropped = dropped,
        upcoming = upcoming,
    )
  }

  override fun toJson(writer: JsonWriter, value: NewReleasesCollectionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dropped")
    nullableListOfNullableNewReleaseProductResponseAdapter.toJson(writer, value.dropped)
    writer.name("upcoming")
    nullableListOfNullableNewReleaseProductResponseAdapter.toJson(writer, value.upcoming)
    writer.endObject()
  }
}
