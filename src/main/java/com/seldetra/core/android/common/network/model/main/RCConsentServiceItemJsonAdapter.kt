/*
 * Converts RCConsentServiceItem to and from a JSON object with keys id, group, name and
 * description, all through one shared nullable-string adapter. fromJson records in a bit mask
 * which keys appeared and calls the plain constructor when all four did, otherwise Kotlin's
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes all
 * four keys in a fixed order and refuses a null item.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentServiceItemJsonAdapter(moshi: Moshi) : JsonAdapter<RCConsentServiceItem>() {

      /**
       * selectName returns the index into this list, so its order must match the when branches in
       * fromJson.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("id", "group", "name", "description")

      private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

      @Volatile
      private var constructorRef: Constructor<RCConsentServiceItem>? = null

      /**
       * 42 is the exact length: 21 characters of prefix, 20 of the class name and one closing
       * parenthesis.
       */
      override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RCConsentServiceItem").append(')')
      }

      override fun fromJson(reader: JsonReader): RCConsentServiceItem {
            var id: String? = null
            var group: String? = null
            var name: String? = null
            var description: String? = null
            // All bits start set; reading a key clears its bit even when the value is JSON null,
            // so a bit still set marks a field left to its default.
            var mask: Int = -1
            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        0 -> {
                              id = nullableStringAdapter.fromJson(reader)
                              mask = mask and (1 shl 0).inv()
                        }
                        1 -> {
                              group = nullableStringAdapter.fromJson(reader)
                              mask = mask and (1 shl 1).inv()
                        }
                        2 -> {
                              name = nullableStringAdapter.fromJson(reader)
                              mask = mask and (1 shl 2).inv()
                        }
                        3 -> {
                              description = nullableStringAdapter.fromJson(reader)
                              mask = mask and (1 shl 3).inv()
                        }
                        -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              reader.skipValue()
                        }
                        else -> {}
                  }
            }
            reader.endObject()
            // 0xfffffff0 has bits 0 to 3 cleared, meaning all four keys were read. Example: a body
            // with only id and name gives -1 and not 1 and not 4 = 0xfffffffa, so the else branch
            // runs and group and description keep their null defaults.
            return if (mask == 0xfffffff0.toInt()) {
                  RCConsentServiceItem(
                          id = id,
                          group = group,
                          name = name,
                          description = description
                  )
            } else {
                  val localConstructor: Constructor<RCConsentServiceItem> =
                          this.constructorRef ?: RCConsentServiceItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                  // The mask tells the constructor which arguments to replace with defaults; the
                  // trailing null fills the marker parameter.
                  localConstructor.newInstance(id, group, name, description, mask, null)
            }
      }

      override fun toJson(writer: JsonWriter, value: RCConsentServiceItem?) {
            if (value == null) {
                  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, value.id)
            writer.name("group")
            nullableStringAdapter.toJson(writer, value.group)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.name("description")
            nullableStringAdapter.toJson(writer, value.description)
            writer.endObject()
      }
}
