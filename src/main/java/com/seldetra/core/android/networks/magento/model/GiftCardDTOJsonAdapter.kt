/*
 * Reads and writes GiftCardDTO as JSON, sharing one nullable String adapter across the keys i, c,
 * a and ba. fromJson tracks the keys it sees in a bitmask. It calls the primary constructor only
 * when all four appeared; otherwise it uses the reflected, cached default-arguments constructor.
 * toJson emits all four keys in order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GiftCardDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftCardDTO>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "c", "a", "ba")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<GiftCardDTO>? = null

  /**
   * 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GiftCardDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): GiftCardDTO {
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    // Bits 1, 2, 4 and 8 stand for i, c, a and ba. Each is cleared when its key is read, a null
    // value included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> {
          local0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        
        1 -> {
          local1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        
        2 -> {
          local2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        
        3 -> {
          local3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        
        else -> {
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, so all keys were present. If only i and a came,
    // the mask is -6 and the defaults constructor fills code and baseAmount.
    if (mask0 == -16) {
      return GiftCardDTO(local0, local1, local2, local3)
    }
    // Reused after the first reflective lookup. In the call below, the mask goes in the Int slot
    // and null fills the marker parameter.
    val constructorRef = (this.constructorRef ?: GiftCardDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
        {
        this.constructorRef = it
    })
    return constructorRef.newInstance(local0, local1, local2, local3, mask0, null)
  }

  override fun toJson(writer: JsonWriter, `value`: GiftCardDTO?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, which keeps output order stable for
    // every instance.
    writer.beginObject()
    writer.name("i")
    nullableStringAdapter.toJson(writer, `value`.id)

    writer.name("c")
    nullableStringAdapter.toJson(writer, `value`.code)

    writer.name("a")
    nullableStringAdapter.toJson(writer, `value`.amount)

    writer.name("ba")
    nullableStringAdapter.toJson(writer, `value`.baseAmount)

    writer.endObject()
  }
}
