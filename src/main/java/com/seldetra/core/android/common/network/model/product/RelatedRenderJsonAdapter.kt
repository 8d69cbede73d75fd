/*
 * Converts RelatedRender to and from a JSON object with the optional keys render and title.
 * fromJson records in a bit mask which keys appeared. When both keys arrived it calls the plain
 * constructor. Otherwise it calls Kotlin's default-arguments constructor, which it finds by
 * reflection and caches. toJson writes both keys.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class RelatedRenderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelatedRender>() {
  private val options: JsonReader.Options = JsonReader.Options.of("render", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "render")

  @Volatile
  private var constructorRef: Constructor<RelatedRender>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"RelatedRender"})"

  override fun fromJson(reader: JsonReader): RelatedRender {
    var render: String? = null
    var title: String? = null
    // Starts with every bit set. Reading a key clears its bit, and a bit still set tells the
    // default-arguments constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          render = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits are cleared: -1 and 0xfffffffe and 0xfffffffd gives 0xfffffffc. For {"title":"x"}
    // only bit 1 clears, leaving 0xfffffffd, so the else branch runs and render takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      RelatedRender(
          render = render,
          title = title,
      )
    } else {
      // The parameters are render, title, the mask and a marker passed as null; the result is
      // stored so later calls skip the reflective lookup.
      val localConstructor: Constructor<RelatedRender> = this.constructorRef ?:
          RelatedRender::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          render,
          title,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelatedRender?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("render")
    nullableStringAdapter.toJson(writer, value.render)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
