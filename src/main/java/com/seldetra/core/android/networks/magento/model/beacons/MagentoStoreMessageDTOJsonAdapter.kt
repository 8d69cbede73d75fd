/*
 * Converts MagentoStoreMessageDTO to and from a JSON object with "key" and "value" strings, using
 * one nullable string adapter for both. fromJson marks the keys it sees in a bit mask to choose
 * between the plain constructor and the cached reflective default-argument one; toJson writes both
 * keys.
 */
package com.seldetra.core.android.networks.magento.model.beacons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoStoreMessageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoStoreMessageDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  /**
   * Shared by both fields because each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef:
      Constructor<MagentoStoreMessageDTO>? = null

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MagentoStoreMessageDTO").append(')') }

  override fun fromJson(reader: JsonReader): MagentoStoreMessageDTO {
    var key: String? = null
    var value: String? = null
    // Bit 0 stays set while key is missing and bit 1 while value is missing; the set bits tell the
    // default constructor which parameters take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only value appears, the mask is -1 and ~2 = -3, so the reflective constructor is used.
    return if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      MagentoStoreMessageDTO(
          key = key,
          value = value
      )
    } else {
      val localConstructor: Constructor<MagentoStoreMessageDTO> =
          this.constructorRef ?:
          MagentoStoreMessageDTO::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          key,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MagentoStoreMessageDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
