/*
 * Converts TrackingItem to and from a JSON object with the keys "message", "datetime" and
 * "tracking_location". Strings go through a nullable String adapter and the nested object through
 * a TrackingLocation adapter, both taken from the same Moshi instance. fromJson gathers fields
 * into locals and skips unknown keys, while toJson writes all three names in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [TrackingItem].
 */
class TrackingItemJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingItem>() {
  /**
   * The positions in this table are the selectName results handled in fromJson, so branches 0, 1
   * and 2 depend on this order.
   */
  private val options = JsonReader.Options.of("message", "datetime", "tracking_location")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  private val nullableTrackingLocationAdapter =
      moshi.adapter<TrackingItem.TrackingLocation?>(TrackingItem.TrackingLocation::class.java,
      emptySet(), "trackingLocation")

  override fun toString(): String = "GeneratedJsonAdapter(TrackingItem)"

  override fun fromJson(reader: JsonReader): TrackingItem {
    var message: String? = null
    var datetime: String? = null
    var trackingLocation: TrackingItem.TrackingLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated in the input, the later value overwrites the earlier one.
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> datetime = nullableStringAdapter.fromJson(reader)
        2 -> trackingLocation = nullableTrackingLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value, nested or not, are both consumed, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON leave their field null, so an empty object {} gives a
    // TrackingItem whose three fields are all null.
    return TrackingItem(
        message = message,
        datetime = datetime,
        trackingLocation = trackingLocation
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackingItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("datetime")
    nullableStringAdapter.toJson(writer, value_.datetime)
    writer.name("tracking_location")
    nullableTrackingLocationAdapter.toJson(writer, value_.trackingLocation)
    writer.endObject()
  }
}
