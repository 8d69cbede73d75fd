/*
 * Maps RCCMSBlock to and from a three-key JSON object with Moshi. fromJson records each key it
 * sees by clearing a mask bit. It then builds the object directly when all three keys were
 * present, or through the cached defaults constructor otherwise. toJson writes the three keys in
 * options order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCCMSBlockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RCCMSBlock>() {
  /**
   * A key's index in this list is also its when branch and the mask bit it clears, so all three
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("screen_id"
      , "block_id"
      , "is_enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "screenId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnabled")

  @Volatile
  private var constructorRef: Constructor<RCCMSBlock>? = null

  /**
   * 32 is the exact length: 21 prefix characters, 10 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("RCCMSBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): RCCMSBlock {
    var screenId: String? = null
    var blockId: String? = null
    var isEnabled: Boolean? = null
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          screenId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }

        1 -> {
          blockId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }

        2 -> {
          isEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffff8 means bits 0 to 2 are all clear. Example: JSON with only block_id leaves mask at
    // 0xfffffffd, so the defaults constructor fills screenId and isEnabled with null.
    return if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RCCMSBlock(screenId = screenId,
          blockId = blockId,
          isEnabled = isEnabled)
    } else {
      // Otherwise go through the synthetic defaults constructor, looked up once and cached
      val localConstructor: Constructor<RCCMSBlock> = this.constructorRef ?:
      RCCMSBlock::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
            this.constructorRef = it }

      // Bits still set make the constructor use the declared defaults; the final null fills the
      // DefaultConstructorMarker parameter.
      localConstructor.newInstance(screenId,
          blockId,
          isEnabled,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RCCMSBlock?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("screen_id")
    nullableStringAdapter.toJson(writer, value.screenId)
    writer.name("block_id")
    nullableStringAdapter.toJson(writer, value.blockId)
    writer.name("is_enabled")
    nullableBooleanAdapter.toJson(writer, value.isEnabled)
    writer.endObject()
  }
}
