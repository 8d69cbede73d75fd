/*
 * Converts between a JSON object with the keys "data" and "version" and ConsignmentConfigResponse,
 * passing each value to a nullable adapter obtained from Moshi. While reading, a bit mask records
 * which keys appeared. If both appeared, the primary constructor is called. Otherwise Kotlin's
 * default-argument constructor is found by reflection and cached, and the mask tells it which
 * parameters take their defaults.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [ConsignmentConfigResponse] with Moshi.
 */
public class ConsignmentConfigResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConsignmentConfigResponse>() {
  /**
   * Index 0 is "data" and index 1 is "version"; selectName returns these indices, and the when
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "version")

  private val nullableConsignmentDataResponseAdapter: JsonAdapter<ConsignmentDataResponse?> =
      moshi.adapter(ConsignmentDataResponse::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<ConsignmentConfigResponse>? = null

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ConsignmentConfigResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ConsignmentConfigResponse {
    var data: ConsignmentDataResponse? = null
    var version: String? = null
    // Starts with all bits set; each key found clears its own bit, so a bit still set means that
    // parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; names not in options return -1 and are
      // skipped along with their values.
      when (reader.selectName(options)) {
        0 -> {
          data = nullableConsignmentDataResponseAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. For example, if only "data" is present the
    // mask is 0xfffffffe, so the reflective path gives version its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      ConsignmentConfigResponse(
        data = data,
        version = version
      )
    } else {
      val constructorRef = this.constructorRef ?:
          ConsignmentConfigResponse::class.java.getDeclaredConstructor(
          ConsignmentDataResponse::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the default-constructor marker parameter.
      constructorRef.newInstance(
        data,
        version,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConsignmentConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, even when the property is null.
    writer.beginObject()
    writer.name("data")
    nullableConsignmentDataResponseAdapter.toJson(writer, value_.data)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
