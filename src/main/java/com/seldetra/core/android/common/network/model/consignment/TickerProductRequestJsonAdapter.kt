/*
 * Reads and writes TickerProductRequest as a JSON object through Moshi, using the ten keys in
 * options. fromJson sends each key, by its index, to a typed sub-adapter, clears a matching bit in
 * mask0, and skips unknown keys. After the object ends, it picks the plain constructor if all ten
 * keys arrived, or otherwise a cached reflective one that fills the rest with the class's null
 * defaults. toJson emits every property in declaration order. A new property needs a name in
 * options, a branch with the next bit, a constructor argument and a wider mask constant, all at
 * the same position.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TickerProductRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TickerProductRequest>() {
  /**
   * Positions 0 to 9 here are both selectName results and bit indexes, so "price" is 7 and clears
   * bit 128.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "color", "condition",
      "description", "gender", "images", "name", "price", "qty", "size")

  /**
   * This adapter is shared by the six string properties; "brand" only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  private val nullableListOfTicketImageRequestAdapter: JsonAdapter<List<TicketImageRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TicketImageRequest::class.java), emptySet(), "images")

  /**
   * Looking up the boxed Double type gives an adapter that accepts a JSON null, which matches the
   * nullable price.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "qty")

  @Volatile
  private var constructorRef: Constructor<TickerProductRequest>? = null

  override fun fromJson(reader: JsonReader): TickerProductRequest {
    val result: TickerProductRequest
    // This starts as all ones, and each key read clears its own bit, so any bit still set at the
    // end marks a parameter that should take its default. An explicit JSON null also clears the
    // bit and passes null through.
    var mask0 = -1
    var brand: String? = null
    var color: String? = null
    var condition: String? = null
    var description: String? = null
    var gender: String? = null
    var images: List<TicketImageRequest>? = null
    var name: String? = null
    var price: Double? = null
    var qty: Int? = null
    var size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key yields -1 and is not consumed, so that branch must skip both the name and
      // its value.
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          condition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          images = nullableListOfTicketImageRequestAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          qty = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x3ff covers bits 0 to 9. For {"name":"x","qty":2}, bits 64 and 256 are cleared, so mask0 is
    // 0x140.inv(), not 0x3ff.inv(). The else branch then runs with bits 0 to 5, 7 and 9 still set,
    // and those properties become null.
    if (mask0 == 0x3ff.inv()) {
      result = TickerProductRequest(
          brand = brand,
          color = color,
          condition = condition,
          description = description,
          gender = gender,
          images = images,
          name = name,
          price = price,
          qty = qty,
          size = size
      )
    } else {
      // This parameter list mirrors the data class: boxed Double and Int for price and qty, then
      // the primitive Int mask and the marker class. A mismatch throws NoSuchMethodException on
      // the first parse that is missing a key.
      val localConstructor = constructorRef ?:
          TickerProductRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The mask tells the constructor which of the ten values to replace with defaults; the
      // trailing null fills the marker slot.
      result = localConstructor.newInstance(
          brand,
          color,
          condition,
          description,
          gender,
          images,
          name,
          price,
          qty,
          size,
          mask0,
          null
      )
    }
    return result
  }

  /**
   * name is called for every key even when the value is null; whether that null is written depends
   * on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: TickerProductRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("condition")
    nullableStringAdapter.toJson(writer, value_.condition)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("images")
    nullableListOfTicketImageRequestAdapter.toJson(writer, value_.images)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("qty")
    nullableIntAdapter.toJson(writer, value_.qty)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length of the built text: 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TickerProductRequest").append(')') }
}
