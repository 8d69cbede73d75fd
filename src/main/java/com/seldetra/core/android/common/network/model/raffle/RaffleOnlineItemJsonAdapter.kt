/*
 * Reads and writes RaffleOnlineItem as a JSON object through Moshi. fromJson collects each
 * recognized key into a nullable local and constructs the item after the object ends. Keys that
 * never appear stay null, so no input key is required. toJson emits all eight keys in a fixed
 * order and passes null fields to the nullable adapters unchanged.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RaffleOnlineItemJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleOnlineItem>() {
  /**
   * These positions must line up with the when branches in fromJson; reordering the names would
   * route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_release", "product_sku",
      "start_date", "state", "label_status", "win_label", "loser_label", "win_expired_label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dateRelease")

  /**
   * The boxed Integer class lets a null state be held as Kotlin null instead of a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "stateValue")

  /**
   * 38 is the exact length: a 21-character prefix, the 16-character class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RaffleOnlineItem").append(')')
    }

  override fun fromJson(reader: JsonReader): RaffleOnlineItem {
    var dateRelease: String? = null
    var productSku: String? = null
    var startDate: String? = null
    var stateValue: Int? = null
    var labelStatus: String? = null
    var winLabel: String? = null
    var loserLabel: String? = null
    var winExpiredLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike the request adapter, a null result here is stored as is instead of throwing; a
      // duplicate key keeps its last value.
      when (reader.selectName(options)) {
        0 -> dateRelease = nullableStringAdapter.fromJson(reader)
        1 -> productSku = nullableStringAdapter.fromJson(reader)
        2 -> startDate = nullableStringAdapter.fromJson(reader)
        3 -> stateValue = nullableIntAdapter.fromJson(reader)
        4 -> labelStatus = nullableStringAdapter.fromJson(reader)
        5 -> winLabel = nullableStringAdapter.fromJson(reader)
        6 -> loserLabel = nullableStringAdapter.fromJson(reader)
        7 -> winExpiredLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are discarded, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks are needed because every constructor argument accepts null.
    return RaffleOnlineItem(
        dateRelease = dateRelease,
        productSku = productSku,
        startDate = startDate,
        stateValue = stateValue,
        labelStatus = labelStatus,
        winLabel = winLabel,
        loserLabel = loserLabel,
        winExpiredLabel = winExpiredLabel
        )
  }

  override fun toJson(writer: JsonWriter, value_: RaffleOnlineItem?) {
    // The item itself must not be null; only its fields may be.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_release")
    nullableStringAdapter.toJson(writer, value_.dateRelease)
    writer.name("product_sku")
    nullableStringAdapter.toJson(writer, value_.productSku)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.stateValue)
    writer.name("label_status")
    nullableStringAdapter.toJson(writer, value_.labelStatus)
    writer.name("win_label")
    nullableStringAdapter.toJson(writer, value_.winLabel)
    writer.name("loser_label")
    nullableStringAdapter.toJson(writer, value_.loserLabel)
    writer.name("win_expired_label")
    nullableStringAdapter.toJson(writer, value_.winExpiredLabel)
    writer.endObject()
  }
}
