/*
 * Reads a @ForceToString String leniently: a JSON string is kept, and any other value, whether
 * boolean, number, null, object or array, is consumed and becomes an empty string.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class ForceToStringJsonAdapter {

  @FromJson @ForceToString
  fun fromJson(reader: JsonReader): String {
    return when (reader.peek()) {
      JsonReader.Token.STRING -> reader.nextString()
      JsonReader.Token.BOOLEAN -> {
        reader.nextBoolean()
        ""
      }
      else -> {
        reader.skipValue()
        ""
      }
    }
  }

  @ToJson
  fun toJson(@ForceToString i: String): String {
    return i
  }
}
