/*
 * Converts between JSON objects and SubscriptionCardDTO with Moshi's streaming reader and writer.
 * fromJson matches each name against a fixed options list and sends string values to one shared
 * adapter and the nested object to the details adapter. It records in a bit mask which keys
 * appeared. That mask decides between the plain constructor and a cached reflective constructor
 * that fills in defaults.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubscriptionCardDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionCardDTO>() {
  /**
   * The order here fixes the selectName results 0 to 3 in fromJson, so reordering names means
   * renumbering the branches and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "nonceUrl", "details",
      "publicHash")

  /**
   * One instance serves code, nonceUrl and publicHash.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableSubscriptionCardDetailsDTOAdapter:
      JsonAdapter<SubscriptionCardDetailsDTO?> =
      moshi.adapter(SubscriptionCardDetailsDTO::class.java, emptySet(), "details")

  /**
   * Filled on the first object that lacks a key. Volatile so other threads see the stored
   * constructor, though two threads may each look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionCardDTO>? = null

  /**
   * 41 is the exact length of the built text, so the buffer never grows.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionCardDTO").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionCardDTO {
    var code: String? = null
    var nonceUrl: String? = null
    var details: SubscriptionCardDetailsDTO? = null
    var publicHash: String? = null
    // Each cleared bit marks a property read from JSON; the others take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name matched none of the options, so both name and value are consumed to keep the
          // reader positioned for the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          nonceUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          details = nullableSubscriptionCardDetailsDTOAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          publicHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        else -> {
          // Unknown name, skip.
        }
      }
    }
    reader.endObject()
    // -16 means bits 0 to 3 are all cleared, so every key was present, even with a JSON null.
    // Example: reading only code and details gives -1 & ~1 & ~4 = -6, which takes the else path.
    return if (mask0 == -16) {
      SubscriptionCardDTO(
        code = code,
        nonceUrl = nonceUrl,
        details = details,
        publicHash = publicHash
      )
    } else {
      // This constructor takes the four values plus an Int mask and a marker. Each still-set mask
      // bit makes its parameter use the declared default, null here.
      val constructorRef =
          constructorRef ?:
              SubscriptionCardDTO::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, SubscriptionCardDetailsDTO::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it  }
      constructorRef.newInstance(
          code,
          nonceUrl,
          details,
          publicHash,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four names in a fixed order. Null values still go through the adapters, and the
   * writer's null handling decides whether they appear.
   */
  public override fun toJson(writer: JsonWriter, value_: SubscriptionCardDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("nonceUrl")
    nullableStringAdapter.toJson(writer, value_.nonceUrl)
    writer.name("details")
    nullableSubscriptionCardDetailsDTOAdapter.toJson(writer, value_.details)
    writer.name("publicHash")
    nullableStringAdapter.toJson(writer, value_.publicHash)
    writer.endObject()
  }
}
