/*
 * Converts TotalExtensionAttributesDTO to and from a JSON object whose only mapped key is
 * gift_cards, read and written through a nullable String adapter from Moshi. fromJson tracks
 * whether gift_cards appeared and picks either the direct constructor or the cached reflective
 * defaults constructor. toJson always writes the gift_cards name.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TotalExtensionAttributesDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TotalExtensionAttributesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gift_cards")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "giftCards")

  @Volatile
  private var constructorRef: Constructor<TotalExtensionAttributesDTO>? = null

  override fun fromJson(reader: JsonReader): TotalExtensionAttributesDTO {
    var giftCards: String? = null
    // Bit 0 stays set until gift_cards is read, so -1 means the key was missing and -2 means it
    // was present, even with a JSON null value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftCards = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 0).inv().toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return TotalExtensionAttributesDTO(
        giftCards = giftCards
      )
    } else {
      // The synthetic constructor takes the value, the mask and a null marker. It is looked up
      // once and stored in the volatile field so later parses reuse it.
      val localConstructor: Constructor<TotalExtensionAttributesDTO> = this.constructorRef ?:
          TotalExtensionAttributesDTO::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(giftCards, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TotalExtensionAttributesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gift_cards")
    nullableStringAdapter.toJson(writer, value_.giftCards)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TotalExtensionAttributesDTO").append(')') }
}
