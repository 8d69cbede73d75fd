package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

public class GiftCardAccountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftCardAccountData>() {
  /**
   * The reflective constructor is cached after first use. Concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<GiftCardAccountData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("gift_cards")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "giftCards")

  public override fun toJson(writer: JsonWriter, value_: GiftCardAccountData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gift_cards")
    nullableListOfStringAdapter.toJson(writer, value_.giftCards)
    writer.endObject()
  }

  public override fun toString(): String = MiscUtils.buildString(41, "GeneratedJsonAdapter(GiftCardAccountData)")

  public override fun fromJson(reader: JsonReader): GiftCardAccountData {
    var giftCards: List<String>? = null
    // Cleared bits mark fields present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftCards = nullableListOfStringAdapter.fromJson(reader)
          // -2 is -1 with bit 0 cleared. It marks gift_cards as present, even when its JSON value
          // was null.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key was present, so the plain constructor is used and an explicit JSON null stays null
    // instead of taking the default.
    if (mask0 == -2) {
      return GiftCardAccountData(
          giftCards
      )
    }
    // Missing fields go through the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<GiftCardAccountData> = this.constructorRef
        ?: GiftCardAccountData::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Bit 0 is still set in the mask, so the synthetic constructor applies the declared default to
    // giftCards. The trailing null fills the marker parameter.
    return localConstructor.newInstance(giftCards, mask0, null)
  }
}
