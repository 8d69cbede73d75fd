/*
 * Reads and writes RCSunbitMainEarnButton for Moshi. One nullable String adapter serves the three
 * text fields, and a nullable Boolean adapter serves is_enabled. fromJson matches each key to an
 * index in options, stores the value and clears that field's bit in mask0. Once the object closes,
 * the mask decides between the direct constructor and a cached reflective one. toJson writes all
 * four keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitMainEarnButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RCSunbitMainEarnButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "template", "is_enabled",
      "link_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnabled")

  @Volatile
  private var constructorRef: Constructor<RCSunbitMainEarnButton>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMainEarnButton)"

  override fun fromJson(reader: JsonReader): RCSunbitMainEarnButton {
    var title: String? = null
    var template: String? = null
    var isEnabled: Boolean? = null
    var linkUrl: String? = null
    // Bits 0 to 3 stand for title, template, is_enabled and link_url, and a set bit means that key
    // was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last value wins. An explicit JSON null
      // still counts as seen and clears the bit.
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          template = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          linkUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only title and is_enabled are present, bits 0 and 2 are cleared, giving
    // 0xfffffffa. The else branch then runs, and template and linkUrl get their default values.
    if (mask0 == 0xfffffff0.toInt()) {
      return RCSunbitMainEarnButton(
          title = title,
          template = template,
          isEnabled = isEnabled,
          linkUrl = linkUrl
      )
    } else {
      val localConstructor: Constructor<RCSunbitMainEarnButton> = this.constructorRef ?:
          RCSunbitMainEarnButton::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          template,
          isEnabled,
          linkUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Null members are passed to the delegate adapters as null. Whether those keys appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RCSunbitMainEarnButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("template")
    nullableStringAdapter.toJson(writer, value_.template)
    writer.name("is_enabled")
    nullableBooleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("link_url")
    nullableStringAdapter.toJson(writer, value_.linkUrl)
    writer.endObject()
  }
}
