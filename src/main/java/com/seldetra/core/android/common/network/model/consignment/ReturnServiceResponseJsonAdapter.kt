/*
 * Converts ReturnServiceResponse to and from a JSON object with Moshi, keyed by the six names in
 * options. fromJson reads fields in any order and records in a bit mask which ones were present.
 * It then builds the object with the plain constructor when all six arrived, or otherwise with a
 * cached reflective constructor that applies the Kotlin defaults. toJson writes all six names in a
 * fixed order. Each name's index in options, the bit it clears and its constructor argument
 * position must stay in step.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnServiceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnServiceResponse>() {
  /**
   * The position in this list is what selectName returns, so "customer_data" is 5 and clears bit
   * 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("images", "reason", "comment",
      "type", "option", "customer_data")

  private val nullableListOfReturnServiceImageAdapter: JsonAdapter<List<ReturnServiceImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReturnServiceImage::class.java),
      emptySet(), "images")

  /**
   * One shared adapter serves all five string properties; the "reason" name only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * This is filled on the first parse that needs defaults and then reused. Two racing threads may
   * each look it up, but both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReturnServiceResponse>? = null

  override fun fromJson(reader: JsonReader): ReturnServiceResponse {
    val result: ReturnServiceResponse
    // This starts with every bit set, and each name read clears its bit, so a bit left set marks a
    // parameter that takes its default. A key sent as an explicit null still clears its bit, so
    // null is passed rather than the default.
    var mask0 = -1
    var images: List<ReturnServiceImage>? = null
    var reason: String? = null
    var comment: String? = null
    var type: String? = null
    var option: String? = null
    var customerData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for an unlisted name without consuming it, which is why that branch
      // skips the name before the value.
      when (reader.selectName(options)) {
        0 -> {
          images = nullableListOfReturnServiceImageAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          option = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          customerData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all six names clears bits 0 to 5, leaving 0x3f.inv(). If only "reason" is sent,
    // mask0 is 2.inv(), bits 0, 2, 3, 4 and 5 stay set, and the else branch runs.
    if (mask0 == 0x3f.inv()) {
      result = ReturnServiceResponse(
          images = images,
          reason = reason,
          comment = comment,
          type = type,
          option = option,
          customerData = customerData
      )
    } else {
      // Kotlin's default-argument constructor takes the six values, then the Int mask, then a
      // marker passed as null. Its parameter types must match the declaration order, or the lookup
      // fails.
      val localConstructor = constructorRef ?:
          ReturnServiceResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      result = localConstructor.newInstance(images, reason, comment, type, option, customerData,
          mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ReturnServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    nullableListOfReturnServiceImageAdapter.toJson(writer, value_.images)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("option")
    nullableStringAdapter.toJson(writer, value_.option)
    writer.name("customer_data")
    nullableStringAdapter.toJson(writer, value_.customerData)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the exact length of the built text: 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReturnServiceResponse").append(')') }
}
