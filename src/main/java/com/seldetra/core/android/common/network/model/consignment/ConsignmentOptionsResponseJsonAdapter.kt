/*
 * Reads and writes ConsignmentOptionsResponse as a JSON object with a single allow_store_code key
 * holding a list of ConsignmentOptionResponse. fromJson walks the object and records in a bitmask
 * whether that key was seen. It then builds the value either through the plain constructor or
 * through Kotlin's default-argument constructor. toJson writes the one key back.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsignmentOptionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsignmentOptionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "allow_store_code"
  )

  /**
   * Decoding of each list element is handed to whatever adapter the Moshi instance supplies for
   * ConsignmentOptionResponse.
   */
  private val nullableListOfConsignmentOptionResponseAdapter:
      JsonAdapter<List<ConsignmentOptionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConsignmentOptionResponse::class.java), emptySet(), "allowStoreCode")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConsignmentOptionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConsignmentOptionsResponse {
    var allowStoreCode: List<ConsignmentOptionResponse>? = null
    // All bits start set, which means every parameter falls back to its default. Bit 0 is cleared
    // once allow_store_code is read, even when its value is JSON null, so an explicit null is kept
    // rather than replaced by the default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JsonAdapter(List<ConsignmentOptionResponse>).fromJson
          allowStoreCode = nullableListOfConsignmentOptionResponseAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with the key present the mask is 0xfffffffe and the constructor is called directly.
    // With the key absent the mask stays -1, and bit 0 tells the reflective constructor to apply
    // the declared default.
    return if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConsignmentOptionsResponse(
          allowStoreCode = allowStoreCode
      )
    } else {
      val _constructorResult =
          _constructor ?: ConsignmentOptionsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { _constructor = it }
      _constructorResult.newInstance(
          allowStoreCode,
          _mask0,
          null
      )
    }
  }

  /**
   * Cached after the first reflective lookup. It is volatile so other threads see the stored
   * value, and a race only repeats the lookup.
   */
  @Volatile
  private var _constructor: Constructor<ConsignmentOptionsResponse>? = null

  override fun toJson(writer: JsonWriter, value_: ConsignmentOptionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allow_store_code")
    nullableListOfConsignmentOptionResponseAdapter.toJson(writer, value_.allowStoreCode)
    writer.endObject()
  }
}
