/*
 * Converts ConsignmentProfileRequest to and from a JSON object with username and avatar keys. Both
 * keys are read and written as nullable strings through one shared string adapter. fromJson clears
 * a bit for each key it finds, then calls the direct constructor when both keys appeared and
 * Kotlin's default-argument constructor otherwise. toJson always writes both names.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsignmentProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsignmentProfileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "username",
      "avatar"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userName")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConsignmentProfileRequest").append(')') }

  override fun fromJson(reader: JsonReader): ConsignmentProfileRequest {
    var userName: String? = null
    var profileImage: String? = null
    // Bit 0 tracks username and bit 1 tracks avatar. A set bit means the key was absent, so that
    // parameter takes its default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JsonAdapter(String?).fromJson
          userName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // JsonAdapter(String?).fromJson
          profileImage = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. Example: a body with only username leaves the mask
    // at 0xfffffffe, so the reflective path runs and avatar gets its default of null.
    return if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConsignmentProfileRequest(
          userName = userName,
          profileImage = profileImage
      )
    } else {
      val _constructorResult =
          _constructor ?: ConsignmentProfileRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { _constructor = it }
      _constructorResult.newInstance(
          userName,
          profileImage,
          _mask0,
          null
      )
    }
  }

  @Volatile
  private var _constructor: Constructor<ConsignmentProfileRequest>? = null

  override fun toJson(writer: JsonWriter, value_: ConsignmentProfileRequest?) {
    // Only a top-level null is rejected here. Null fields are passed to the string adapter, and
    // whether their names survive depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.endObject()
  }
}
