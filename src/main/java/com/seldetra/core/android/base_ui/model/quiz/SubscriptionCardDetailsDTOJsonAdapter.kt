/*
 * Reads and writes SubscriptionCardDetailsDTO as a flat JSON object whose four values are all
 * strings. fromJson clears one mask bit per recognised key and builds the object directly when all
 * four were seen. Otherwise it uses a reflective constructor that fills in the missing properties
 * from their defaults. toJson emits the same four keys, including image_url for imageUrl.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubscriptionCardDetailsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionCardDetailsDTO>() {
  /**
   * The positions 0 to 3 here are the selectName results handled in fromJson. The key image_url,
   * not imageUrl, is what the reader matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "maskedCC", "expirationDate",
      "image_url")

  /**
   * All four properties share this single nullable String adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Cached after the first lookup so later partial objects skip reflection.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionCardDetailsDTO>? = null

  /**
   * 48 matches the length of the resulting text exactly.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubscriptionCardDetailsDTO").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionCardDetailsDTO {
    var type: String? = null
    var maskedCC: String? = null
    var expirationDate: String? = null
    var imageUrl: String? = null
    // Each cleared bit marks a property read from JSON; the others take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The key is unknown, so its value must be skipped too, or the next name read would land
          // on that value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          maskedCC = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          expirationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        else -> {
          // Unknown name, skip.
        }
      }
    }
    reader.endObject()
    // The result is -16 only when type, maskedCC, expirationDate and image_url were all read.
    // Example: JSON with just maskedCC gives -1 & ~2 = -3, so the defaults constructor runs.
    return if (mask0 == -16) {
      SubscriptionCardDetailsDTO(
        type = type,
        maskedCC = maskedCC,
        expirationDate = expirationDate,
        imageUrl = imageUrl
      )
    } else {
      // The mask argument leaves set bits for absent keys, which makes those parameters null. The
      // trailing null fills the marker parameter.
      val constructorRef =
          constructorRef ?:
              SubscriptionCardDetailsDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }
      constructorRef.newInstance(
          type,
          maskedCC,
          expirationDate,
          imageUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected; a nullable field should use nullSafe() on this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: SubscriptionCardDetailsDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("maskedCC")
    nullableStringAdapter.toJson(writer, value_.maskedCC)
    writer.name("expirationDate")
    nullableStringAdapter.toJson(writer, value_.expirationDate)
    // The JSON name differs from the property name, mirroring the options list used when reading.
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
