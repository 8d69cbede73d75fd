/*
 * Converts MagentoCMSFilterDTO to and from a JSON object with keys "field" and "value", using one
 * nullable string adapter for both. While reading, a bitmask records which keys appeared, and that
 * mask decides between the plain constructor and the Kotlin default-argument constructor.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

@Suppress("DEPRECATION")
class MagentoCMSFilterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoCMSFilterDTO>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is "field" and 1 is "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filed")

  override fun toJson(writer: JsonWriter, value_: MagentoCMSFilterDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    nullableStringAdapter.toJson(writer, value_.filed)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The reflective constructor lookup is cached after its first use. Volatile makes the cached
   * value visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MagentoCMSFilterDTO>? = null

  override fun fromJson(reader: JsonReader): MagentoCMSFilterDTO {
    var filed: String? = null
    var value: String? = null
    // Every bit starts set. A cleared bit marks a key that was read, even if its JSON value was
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          filed = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen, bits 0 and 1 are cleared and no defaults are needed. With only
    // "field" present the mask is 0xfffffffe, so value falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MagentoCMSFilterDTO(
          filed,
          value
      )
    } else {
      val localConstructor = this.constructorRef ?: MagentoCMSFilterDTO::class.java
          .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          filed,
          value,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toString(): String = MiscUtils.buildString(41, "GeneratedJsonAdapter(MagentoCMSFilterDTO)")
}
