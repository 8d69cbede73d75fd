/*
 * Reads and writes SunbitInfoDTO as a JSON object with the keys point_balance and earn, both
 * handled by one nullable Double adapter. fromJson records in a bit mask which keys appeared. If
 * both appeared it calls the primary constructor directly; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SunbitInfoDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SunbitInfoDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("point_balance", "earn")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "pointBalance")

  @Volatile
  private var constructorRef: Constructor<SunbitInfoDTO>? = null

  override fun fromJson(reader: JsonReader): SunbitInfoDTO {
    var pointBalance: Double? = null
    var earn: Double? = null
    // Starts with every bit set; reading point_balance clears bit 0 and reading earn clears bit 1,
    // so a bit still set marks a parameter that needs its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pointBalance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 0).inv().toInt()
        }
        1 -> {
          earn = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 1).inv().toInt()
        }
        -1 -> {
          // selectName returned -1 for a key outside options, so the name and its value are both
          // consumed and unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. A body with only earn
    // leaves mask0 at -3 and takes the reflective path.
    if (mask0 == -4) {
      return SunbitInfoDTO(
        pointBalance = pointBalance,
        earn = earn
      )
    } else {
      val localConstructor: Constructor<SunbitInfoDTO> = this.constructorRef ?:
          SunbitInfoDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(pointBalance, earn, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SunbitInfoDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point_balance")
    nullableDoubleAdapter.toJson(writer, value_.pointBalance)
    writer.name("earn")
    nullableDoubleAdapter.toJson(writer, value_.earn)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SunbitInfoDTO").append(')') }
}
