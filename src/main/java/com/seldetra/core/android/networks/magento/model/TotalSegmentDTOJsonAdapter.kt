/*
 * Maps TotalSegmentDTO to and from a JSON object with the keys code, title, value and
 * extension_attributes. Both strings share one nullable adapter, value uses a nullable Double
 * adapter, and the nested object goes to whatever adapter Moshi supplies for
 * TotalExtensionAttributesDTO. fromJson builds a bit mask of the keys it saw. That mask decides
 * between the primary constructor and a reflectively found defaults constructor cached in
 * constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TotalSegmentDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TotalSegmentDTO>() {
  /**
   * The order of these names fixes the indices that selectName returns and that the when branches
   * below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "value",
      "extension_attributes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  private val nullableTotalExtensionAttributesDTOAdapter:
      JsonAdapter<TotalExtensionAttributesDTO?> = moshi.adapter(TotalExtensionAttributesDTO::class.java,
      emptySet(), "extensionAttributes")

  @Volatile
  private var constructorRef: Constructor<TotalSegmentDTO>? = null

  override fun fromJson(reader: JsonReader): TotalSegmentDTO {
    var code: String? = null
    var title: String? = null
    var `value`: Double? = null
    var extensionAttributes: TotalExtensionAttributesDTO? = null
    // Each key read clears its own bit, from 0 for code through 3 for extension_attributes. A
    // repeated key overwrites the earlier value and clears the same bit again.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 0).inv().toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 1).inv().toInt()
        }
        2 -> {
          `value` = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 2).inv().toInt()
        }
        3 -> {
          extensionAttributes = nullableTotalExtensionAttributesDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 3).inv().toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means bits 0 to 3 are all cleared. If only code and value arrive, mask0 is -1 with bits
    // 0 and 2 cleared, which is -6, so the else branch runs.
    if (mask0 == -16) {
      return TotalSegmentDTO(
        code = code,
        title = title,
        value = `value`,
        extensionAttributes = extensionAttributes
      )
    } else {
      val localConstructor: Constructor<TotalSegmentDTO> = this.constructorRef ?:
          TotalSegmentDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Double::class.javaObjectType, TotalExtensionAttributesDTO::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Arguments must follow the parameter types passed to getDeclaredConstructor above: the four
      // fields, the mask, then null for the DefaultConstructorMarker.
      return localConstructor.newInstance(code, title, `value`, extensionAttributes, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TotalSegmentDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.name("extension_attributes")
    nullableTotalExtensionAttributesDTOAdapter.toJson(writer, value_.extensionAttributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TotalSegmentDTO").append(')') }
}
