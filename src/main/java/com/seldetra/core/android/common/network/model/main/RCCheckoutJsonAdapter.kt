/*
 * Maps RCCheckout to and from a two-key JSON object with Moshi. fromJson clears one mask bit per
 * key found and skips unknown keys. It calls the constructor directly when both keys were present,
 * or else the defaults constructor, which is looked up once and cached. toJson writes both keys in
 * options order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCCheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RCCheckout>() {
  /**
   * Index 0 and 1 here match the when branches and mask bits 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_saved_cards_enabled"
      , "kount_version")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSavedCardsEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kountVersion")

  /**
   * Cached after the first lookup, so reflection runs once per adapter instance rather than once
   * per parse.
   */
  @Volatile
  private var constructorRef: Constructor<RCCheckout>? = null

  /**
   * 32 is the exact length: 21 prefix characters, 10 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("RCCheckout").append(')')
  }

  override fun fromJson(reader: JsonReader): RCCheckout {
    var isSavedCardsEnabled: Boolean? = null
    var kountVersion: String? = null
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSavedCardsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }

        1 -> {
          kountVersion = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffffc means both low bits are clear. Example: JSON with only is_saved_cards_enabled
    // leaves mask at 0xfffffffe, so kountVersion takes its null default through the defaults
    // constructor.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RCCheckout(isSavedCardsEnabled = isSavedCardsEnabled,
          kountVersion = kountVersion)
    } else {
      // Otherwise go through the synthetic defaults constructor, looked up once and cached
      val localConstructor: Constructor<RCCheckout> = this.constructorRef ?:
      RCCheckout::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
            this.constructorRef = it }

      localConstructor.newInstance(isSavedCardsEnabled,
          kountVersion,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RCCheckout?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write JSON null for an absent
    // RCCheckout.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("is_saved_cards_enabled")
    nullableBooleanAdapter.toJson(writer, value.isSavedCardsEnabled)
    writer.name("kount_version")
    nullableStringAdapter.toJson(writer, value.kountVersion)
    writer.endObject()
  }
}
