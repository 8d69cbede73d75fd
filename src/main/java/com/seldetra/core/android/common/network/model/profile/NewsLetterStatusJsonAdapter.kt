/*
 * Converts NewsLetterStatus to and from a JSON object with one optional boolean, subscribed.
 * Because the field has a default, fromJson records in a bitmask whether the key was seen. It then
 * uses the plain constructor when the key was present, and a reflective defaults constructor,
 * cached in a volatile field, when it was not.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class NewsLetterStatusJsonAdapter(moshi: Moshi) : JsonAdapter<NewsLetterStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscribed")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscribed")

  @Volatile
  private var constructorRef: Constructor<NewsLetterStatus>? = null

  public override fun toJson(writer: JsonWriter, value_: NewsLetterStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscribed")
    nullableBooleanAdapter.toJson(writer, value_.subscribed)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NewsLetterStatus {
    reader.beginObject()
    var subscribed: Boolean? = null
    // Bit 0 stays set while "subscribed" is absent from the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        subscribed = nullableBooleanAdapter.fromJson(reader)
        // Clearing bit 0 turns -1 into -2, and this also happens for an explicit JSON null, which
        // is stored as it is.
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
    // A mask of -2 means every property was read, so no reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return NewsLetterStatus(
          subscribed = subscribed
      )
    }
    // Missing properties get their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<NewsLetterStatus> = this.constructorRef
        ?: NewsLetterStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For an input of {}, mask0 stays -1, bit 0 tells the constructor to use the default null for
    // subscribed, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(subscribed, mask0, null)
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NewsLetterStatus").append(')')
    }
}
