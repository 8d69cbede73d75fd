/*
 * Converts between JSON objects and Gender for the optional string names "id" and "label".
 * fromJson marks each name it reads in a bitmask, then builds the object either directly or
 * through a cached default-argument constructor; toJson writes both names and rejects a null
 * Gender.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Gender>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Filled on the first object that lacks a field; volatile so that a constructor stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<Gender>? = null

  /**
   * 28 is the exact length: 21 for the prefix, 6 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Gender").append(')') }

  override fun fromJson(reader: JsonReader): Gender {
    var id: String? = null
    var label: String? = null
    // One bit per field; a cleared bit means the field was read from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null still clears the bit, so an explicit null replaces the default while an
          // absent name keeps it.
          id = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          label = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields present: call the constructor directly.
    if (mask == -4) {
      return Gender(
          id = id,
          label = label
      )
    }
    // Otherwise go through the synthetic constructor so that missing fields keep their defaults.
    val localConstructor: Constructor<Gender> = this.constructorRef
        ?: Gender::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, label, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: Gender?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
