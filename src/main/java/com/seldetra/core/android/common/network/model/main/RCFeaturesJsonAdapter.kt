/*
 * Converts RCFeatures to and from JSON for Moshi. Reading matches each key against the one known
 * name, hands its value to a nullable Boolean adapter and skips unknown keys, recording seen
 * properties in a bit mask. If every property was seen the plain constructor is used; otherwise a
 * reflected constructor applies defaults.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RCFeaturesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RCFeatures>() {
  private val options: JsonReader.Options = JsonReader.Options.of("new_cart_android")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "newCartAndroid")

  @Volatile
  private var constructorRef: Constructor<RCFeatures>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RCFeatures").append(')') }

  override fun fromJson(reader: JsonReader): RCFeatures {
    var newCartAndroid: Boolean? = null
    // Starts with every bit set; bit 0 is cleared once new_cart_android is read, so a set bit
    // means that property was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          newCartAndroid = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"new_cart_android":true} mask0 ends at 0xfffffffe and the plain constructor is used;
    // for {} it stays -1 and takes the defaults path.
    return if (mask0 == 0xfffffffe.toInt()) {
      RCFeatures(
        newCartAndroid = newCartAndroid
      )
    } else {
      // Missing fields go through the synthetic defaults constructor.
      val localConstructor: Constructor<RCFeatures> = this.constructorRef ?:
          RCFeatures::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is cached after its first lookup; the mask tells it which arguments take
      // their defaults.
      localConstructor.newInstance(
        newCartAndroid,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RCFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_cart_android")
    nullableBooleanAdapter.toJson(writer, value_.newCartAndroid)
    writer.endObject()
  }
}
