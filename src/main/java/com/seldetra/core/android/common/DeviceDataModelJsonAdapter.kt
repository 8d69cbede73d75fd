/*
 * Converts DeviceDataModel to and from JSON with Moshi. Reading matches each name against a
 * prebuilt options list and hands the value to a nullable String adapter. Writing emits the single
 * field through that same adapter.
 */
package com.seldetra.core.android.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeviceDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDataModel>() {
  /**
   * The index in this list is what selectName returns: 0 means device_session_id, and -1 means any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_session_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceSessionId")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeviceDataModel").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceDataModel {
    var deviceSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values, so extra fields don't fail parsing.
      // If the key is absent, the id stays null.
      when (reader.selectName(options)) {
        0 -> deviceSessionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceDataModel(
        deviceSessionId = deviceSessionId
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeviceDataModel?) {
    // A null model throws instead of being written as JSON null. Wrapping the adapter with
    // nullSafe() handles that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_session_id")
    nullableStringAdapter.toJson(writer, value.deviceSessionId)
    writer.endObject()
  }
}
