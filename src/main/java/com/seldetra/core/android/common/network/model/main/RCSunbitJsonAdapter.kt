/*
 * Converts RCSunbit to and from JSON with Moshi and hands the nested main object to Moshi's
 * adapter for RCSunbitMain. fromJson matches keys by index against options and records in a bit
 * mask which fields were seen. After the object closes, it uses that mask to choose a constructor.
 * toJson always writes the main key.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitJsonAdapter(moshi: Moshi) : JsonAdapter<RCSunbit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main")

  private val nullableRCSunbitMainAdapter: JsonAdapter<RCSunbitMain?> =
      moshi.adapter(RCSunbitMain::class.java, emptySet(), "main")

  @Volatile
  private var constructorRef: Constructor<RCSunbit>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RCSunbit)"

  override fun fromJson(reader: JsonReader): RCSunbit {
    var main: RCSunbitMain? = null
    // A value of -1 sets every bit, meaning no field has been seen yet. Each field that is read
    // clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          main = nullableRCSunbitMainAdapter.fromJson(reader)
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
    // The mask equals 0xfffffffe only when bit 0 is cleared, meaning main was present, so the
    // plain constructor is enough. An empty object {} leaves the mask at -1 and goes to the else
    // branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return RCSunbit(
          main = main
      )
    } else {
      // The mask tells the default-argument constructor which parameters to take from their
      // defaults. The reflective lookup is cached in constructorRef, and concurrent first calls
      // may each perform the lookup.
      val localConstructor: Constructor<RCSunbit> = this.constructorRef ?:
          RCSunbit::class.java.getDeclaredConstructor(RCSunbitMain::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          main,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RCSunbit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    nullableRCSunbitMainAdapter.toJson(writer, value_.main)
    writer.endObject()
  }
}
