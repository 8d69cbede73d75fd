/*
 * Maps ConsignmentProfileResponse to and from a JSON object with five keys: error_code, message,
 * success, username and avatar. Three delegate adapters from Moshi handle boxed Int, String and
 * Boolean values, and the string adapter is shared by message, username and avatar. fromJson
 * records each key it meets in a bitmask and chooses between the direct constructor and Kotlin's
 * default-argument constructor. toJson writes all five keys in declaration order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsignmentProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsignmentProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "error_code",
      "message",
      "success",
      "username",
      "avatar"
  )

  /**
   * The boxed type is requested so that a JSON null decodes to null instead of failing as a
   * primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConsignmentProfileResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConsignmentProfileResponse {
    var errorCode: Int? = null
    var message: String? = null
    var success: Boolean? = null
    var userName: String? = null
    var profileImage: String? = null
    // Bits 0 to 4 follow the order of options: error_code, message, success, username, avatar.
    // Each read clears its bit, so a duplicate key only overwrites the variable, and a JSON null
    // still counts as present.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JsonAdapter(Int?).fromJson
          errorCode = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // JsonAdapter(String?).fromJson
          message = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // JsonAdapter(Boolean?).fromJson
          success = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // JsonAdapter(String?).fromJson
          userName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // JsonAdapter(String?).fromJson
          profileImage = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits clear, meaning every key appeared. Example: a reply with
    // only success and message clears bits 2 and 1, giving 0xfffffff9, so the reflective
    // constructor fills the other three fields with their null defaults.
    return if (_mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConsignmentProfileResponse(
          errorCode = errorCode,
          message = message,
          success = success,
          userName = userName,
          profileImage = profileImage
      )
    } else {
      val _constructorResult =
          _constructor ?: ConsignmentProfileResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { _constructor = it }
      _constructorResult.newInstance(
          errorCode,
          message,
          success,
          userName,
          profileImage,
          _mask0,
          null
      )
    }
  }

  @Volatile
  private var _constructor: Constructor<ConsignmentProfileResponse>? = null

  override fun toJson(writer: JsonWriter, value_: ConsignmentProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.endObject()
  }
}
