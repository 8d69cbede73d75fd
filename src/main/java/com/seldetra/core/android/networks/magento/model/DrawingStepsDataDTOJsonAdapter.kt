/*
 * Converts DrawingStepsDataDTO to and from JSON with Moshi, using one shared nullable String
 * adapter for all six snake_case keys. fromJson records in a bitmask which keys it saw. When every
 * key appeared it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection and cached. toJson writes the same six keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DrawingStepsDataDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawingStepsDataDTO>() {
  /**
   * Each index here must stay in step with the when branch in fromJson that handles it and with
   * the bit that branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("before_enrollment_block_title",
      "before_enrollment_block", "after_enrollment_block_title", "after_enrollment_block",
      "after_notification_block_title", "after_notification_block")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "beforeEnrollmentBlockTitle")

  @Volatile
  private var constructorRef: Constructor<DrawingStepsDataDTO>? = null

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DrawingStepsDataDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DrawingStepsDataDTO {
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    // All bits start set, and each key read clears its own bit (1, 2, 4, 8, 16, 32). A bit is
    // cleared even when the JSON value is null, so a cleared bit means the key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a key not in options. That key and its value are skipped, so
      // unknown fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> {
          local0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        
        1 -> {
          local1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        
        2 -> {
          local2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        
        3 -> {
          local3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        
        4 -> {
          local4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        
        5 -> {
          local5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        
        else -> {
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every key was present, so the plain
    // constructor needs no defaults.
    if (mask0 == -64) {
      return DrawingStepsDataDTO(local0, local1, local2, local3, local4, local5)
    }
    // Any bits still set tell the defaults constructor which parameters take their declared
    // defaults. For example, seeing only the first and last keys leaves the mask at -34, so
    // parameters two to five use defaults.
    val constructorRef = (this.constructorRef ?:
        DrawingStepsDataDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
            { this.constructorRef = it })
    return constructorRef.newInstance(local0, local1, local2, local3, local4, local5, mask0, null)
  }

  override fun toJson(writer: JsonWriter, `value`: DrawingStepsDataDTO?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key name is passed to the writer, even for null fields. Whether a null value actually
    // appears in the output is left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("before_enrollment_block_title")
    nullableStringAdapter.toJson(writer, `value`.beforeEnrollmentBlockTitle)

    writer.name("before_enrollment_block")
    nullableStringAdapter.toJson(writer, `value`.beforeEnrollmentBlock)

    writer.name("after_enrollment_block_title")
    nullableStringAdapter.toJson(writer, `value`.afterEnrollmentBlockTitle)

    writer.name("after_enrollment_block")
    nullableStringAdapter.toJson(writer, `value`.afterEnrollmentBlock)

    writer.name("after_notification_block_title")
    nullableStringAdapter.toJson(writer, `value`.afterNotificationBlockTitle)

    writer.name("after_notification_block")
    nullableStringAdapter.toJson(writer, `value`.afterNotificationBlock)

    writer.endObject()
  }
}
