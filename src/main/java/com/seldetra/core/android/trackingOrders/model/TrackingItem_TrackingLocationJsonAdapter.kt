/*
 * Converts the nested tracking location to and from a JSON object with the keys "city", "state"
 * and "country", all of them nullable strings. fromJson fills the fields from whichever keys
 * appear and ignores unknown ones. toJson writes the three names in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [TrackingItem.TrackingLocation].
 */
class TrackingItem_TrackingLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrackingItem.TrackingLocation>() {
  private val options = JsonReader.Options.of("city", "state", "country")

  /**
   * A single nullable String adapter is shared by all three fields.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
      emptySet(), "city")

  override fun toString(): String = "GeneratedJsonAdapter(TrackingItem.TrackingLocation)"

  override fun fromJson(reader: JsonReader): TrackingItem.TrackingLocation {
    var city: String? = null
    var state: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 map to city, state and country. Names not found in options return -1 and
      // are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> city = nullableStringAdapter.fromJson(reader)
        1 -> state = nullableStringAdapter.fromJson(reader)
        2 -> country = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null, so a partial object such as {"city":"Austin"} still yields a
    // TrackingLocation with a null state and country.
    return TrackingItem.TrackingLocation(
        city = city,
        state = state,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackingItem.TrackingLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in the same city, state, country order as the options table.
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
