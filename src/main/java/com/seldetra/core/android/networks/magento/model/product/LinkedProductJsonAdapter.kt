/*
 * Reads and writes LinkedProduct as a JSON object with Moshi, mapping the eleven snake_case keys
 * to the data class fields. Reading fills one local per key and records in a bit mask which keys
 * appeared. It then builds the object through the plain constructor when every key was seen, or
 * otherwise through a defaults constructor that is looked up by reflection and cached across
 * calls. Writing emits the keys in the same fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LinkedProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkedProduct>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * depend on those exact indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "color_primary", "sku", "swatch", "thumbnail", "thumbnail_crop", "swatch_crop", "url", "min_price", "price",
      "price_map")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

  /**
   * javaObjectType asks for the boxed Double adapter, so a JSON null can be read into a Double?
   * instead of failing as a primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "minPrice")

  /**
   * Volatile makes a constructor stored by one thread visible to others; if two threads race, both
   * just do the same lookup and store an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<LinkedProduct>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LinkedProduct").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkedProduct {
    var color: String? = null
    var colorPrimary: String? = null
    var sku: String? = null
    var swatchLegacy: String? = null
    var thumbnailLegacy: String? = null
    var thumbnailCrop: String? = null
    var swatchCrop: String? = null
    var url: String? = null
    var minPrice: Double? = null
    var price: Double? = null
    var priceMap: Double? = null
    // Starts with all bits set; bit i is cleared when key i is read, even if its JSON value is
    // null. For example, seeing only "sku" clears bit 2 and leaves 0xfffffffb.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          colorPrimary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          swatchLegacy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          thumbnailLegacy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          thumbnailCrop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          swatchCrop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          minPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          priceMap = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra server fields don't break
          // parsing; a repeated known key simply overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has only the low eleven bits cleared, which means every one of the eleven keys
    // was present in the object.
    if (mask0 == 0xfffff800.toInt()) {
      return LinkedProduct(
        color = color,
        colorPrimary = colorPrimary,
        sku = sku,
        swatchLegacy = swatchLegacy,
        thumbnailLegacy = thumbnailLegacy,
        thumbnailCrop = thumbnailCrop,
        swatchCrop = swatchCrop,
        url = url,
        minPrice = minPrice,
        price = price,
        priceMap = priceMap,
      )
    } else {
      // Some fields were absent: use the defaults constructor with the mask of missing fields
      val localConstructor: Constructor<LinkedProduct> = this.constructorRef ?:
          LinkedProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the reflective lookup so later objects with missing keys skip
        // getDeclaredConstructor.
        this.constructorRef = it
      }
      // The mask tells the Kotlin defaults constructor which parameters to replace with their
      // declared defaults; the trailing null fills the marker parameter. Since every default here
      // is null, the result matches passing the locals directly.
      return localConstructor.newInstance(
        color,
        colorPrimary,
        sku,
        swatchLegacy,
        thumbnailLegacy,
        thumbnailCrop,
        swatchCrop,
        url,
        minPrice,
        price,
        priceMap,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LinkedProduct?) {
    // Only non-null values can be written; wrapping the adapter with nullSafe() writes a JSON null
    // instead of throwing.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether such keys appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("color_primary")
    nullableStringAdapter.toJson(writer, value.colorPrimary)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value.sku)
    writer.name("swatch")
    nullableStringAdapter.toJson(writer, value.swatchLegacy)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnailLegacy)
    writer.name("thumbnail_crop")
    nullableStringAdapter.toJson(writer, value.thumbnailCrop)
    writer.name("swatch_crop")
    nullableStringAdapter.toJson(writer, value.swatchCrop)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("min_price")
    nullableDoubleAdapter.toJson(writer, value.minPrice)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("price_map")
    nullableDoubleAdapter.toJson(writer, value.priceMap)
    writer.endObject()
  }
}
