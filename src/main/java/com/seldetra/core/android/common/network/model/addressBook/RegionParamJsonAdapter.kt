/*
 * Maps RegionParam to and from a JSON object keyed region_code, region and region_id, using
 * adapters from the supplied Moshi for the strings and the boxed Long. fromJson skips unknown keys
 * and records in a mask which of the three known keys appeared. When all three are present it
 * calls the direct constructor; otherwise it uses a cached reflective constructor that fills the
 * missing ones from their defaults. toJson writes the three names in order.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegionParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegionParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("region_code", "region",
      "region_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "regionCode")

  /**
   * javaObjectType requests the boxed Long, so a JSON null becomes a null regionId instead of
   * being rejected as a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "regionId")

  @Volatile
  private var constructorRef: Constructor<RegionParam>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(RegionParam)"

  public override fun fromJson(reader: JsonReader): RegionParam {
    var regionCode: String? = null
    var region: String? = null
    var regionId: Long? = null
    // Bits 0 to 2 stand for region_code, region and region_id. Reading a key clears its bit even
    // when its value is null, and unknown keys leave the mask untouched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          regionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          region = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          regionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // Reading all three keys leaves the mask at 0xfffffff8. For example, JSON with only region_id
    // clears just bit 2, giving 0xfffffffb, so the reflective path runs and fills regionCode and
    // region from their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegionParam(
        regionCode = regionCode,
        region = region,
        regionId = regionId
      )
    }
    // The lookup signature is the three property types plus the Int mask and the
    // default-constructor marker. The first result found is stored in constructorRef and reused on
    // later calls.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RegionParam> = this.constructorRef ?: RegionParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      regionCode,
      region,
      regionId,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegionParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("region_code")
    nullableStringAdapter.toJson(writer, value_.regionCode)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("region_id")
    // region_id is written through the boxed Long adapter, so a null id reaches the writer as a
    // null value rather than a number.
    nullableLongAdapter.toJson(writer, value_.regionId)
    writer.endObject()
  }
}
