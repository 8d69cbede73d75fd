/*
 * Reads and writes ReturnServiceImage as a JSON object with one optional "url" member, and keeps
 * an explicit null. fromJson records in a bit mask whether "url" appeared. If it did, the primary
 * constructor is called. If it did not, a constructor that applies the class default is found by
 * reflection and cached.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ReturnServiceImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnServiceImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ReturnServiceImage>? = null

  public override fun toJson(writer: JsonWriter, value_: ReturnServiceImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ReturnServiceImage {
    var url: String? = null
    // Every bit starts set, and clearing bit 0 marks "url" as read. So {"url":null} leaves
    // 0xfffffffe, while {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x0001.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields present: call the primary constructor; otherwise fall back to defaults.
    if (mask0 == 0xfffffffe.toInt()) {
      return ReturnServiceImage(
          url = url
      )
    } else {
      // The constructor is looked up once and then cached. @Volatile makes the stored value
      // visible to other threads, and if two threads race, the only cost is a repeated lookup.
      val localConstructor: Constructor<ReturnServiceImage>? = this.constructorRef
      val constructor = localConstructor ?: ReturnServiceImage::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaulting constructor which arguments to replace with their defaults,
      // here url, and the trailing null fills the marker parameter.
      return constructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReturnServiceImage").append(')')
  }
}
