/*
 * Converts DataLayerMatomoItem to and from a JSON object with the keys sku, name, price, qty, size
 * and categories. fromJson accepts the keys in any order and hands each value to a nullable
 * adapter taken from the Moshi instance at construction. It records the keys it saw in a bit mask.
 * When all six keys are present, it calls the constructor directly. Otherwise it passes the mask
 * to the Kotlin defaults constructor, which is looked up by reflection once and cached. toJson
 * writes all six keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataLayerMatomoItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataLayerMatomoItem>() {
  /**
   * The order of these names fixes the indices that selectName returns, and both the when branches
   * and the mask bit positions in fromJson depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "name", "price", "qty",
      "size", "categories")

  /**
   * This one String adapter serves sku, name and size.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sku")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "qty")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "categories")

  @Volatile
  private var constructorRef: Constructor<DataLayerMatomoItem>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DataLayerMatomoItem").append(')') 
  }

  override fun fromJson(reader: JsonReader): DataLayerMatomoItem {
    var sku: String? = null
    var name: String? = null
    var price: Double? = null
    var qty: Int? = null
    var size: String? = null
    var categories: List<String>? = null
    // Every bit starts set, and each key read clears its bit, from sku at bit 0 to categories at
    // bit 5; for example, reading only sku and price leaves 0xfffffffa.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          qty = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          categories = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 through 5 were all cleared, so every property came from the JSON; a
    // key that is present with a JSON null still counts as read.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DataLayerMatomoItem(
          sku = sku,
          name = name,
          price = price,
          qty = qty,
          size = size,
          categories = categories
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DataLayerMatomoItem> = this.constructorRef ?: 
          DataLayerMatomoItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          java.lang.Double::class.java, Int::class.javaObjectType, String::class.java,  List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Each bit still set in mask makes the defaults constructor use that property's default in
      // place of the argument passed, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          sku,
          name,
          price,
          qty,
          size,
          categories,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataLayerMatomoItem?) {
    // A null value is rejected here, so callers that write nullable values must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even for null properties, and whether a null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("qty")
    nullableIntAdapter.toJson(writer, value_.qty)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("categories")
    nullableListOfNullableStringAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
