/*
 * Converts ReleaseInfoButton to and from a JSON object with url and title keys. Reading records in
 * a bit mask which keys appeared. It builds the object directly when both did, and otherwise
 * through a cached reflective defaulting constructor.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ReleaseInfoButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReleaseInfoButton>() {
  /**
   * Index 0 is url and index 1 is title; these positions fix which mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ReleaseInfoButton>? = null

  override fun toJson(writer: JsonWriter, value_: ReleaseInfoButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReleaseInfoButton").append(')') }

  override fun fromJson(reader: JsonReader): ReleaseInfoButton {
    var url: String? = null
    var title: String? = null
    // Starts as all ones; reading url clears bit 0 and reading title clears bit 1, even when the
    // value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeu.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdu.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is all ones with bits 0 and 1 clear, so both keys were read. A body with only url leaves
    // mask0 at -2 and goes to the constructor with bit 1 set, which gives title its default.
    return if (mask0 == -4) {
      ReleaseInfoButton(
          url = url,
          title = title
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = ReleaseInfoButton::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        )
        this.constructorRef = localConstructor
      }
      // The null final argument fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          url,
          title,
          mask0,
          null
      )
    }
  }
}
