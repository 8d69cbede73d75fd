/*
 * Reads and writes one SPResult as a JSON object, mapping its snake_case and renamed keys onto the
 * SPResult properties. fromJson matches each key by its index in options, decodes the value
 * through one of three delegate adapters and clears that key's bit in mask0, skipping keys it does
 * not know. If every key was seen, it calls the primary constructor. Otherwise it calls Kotlin's
 * defaults constructor so that missing keys take their declared defaults, and it caches that
 * reflective lookup in constructorRef. toJson writes the same 25 keys in the same order.
 */
package com.seldetra.core.android.networks.searchspring

import com.seldetra.core.android.utils.converter.SPSwatch
import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SPResult>() {
  /**
   * The key order ties this list to fromJson: selectName returns the index in this list, and each
   * index owns bit 1 shl index in mask0, so inserting or reordering a key means renumbering both
   * the when branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "description",
      "final_price", "gender", "id", "imageUrl", "cached_image_crop", "cached_thumbnail_crop",
      "intellisuggestData", "intellisuggestSignature", "item_type", "mobile_hidden_product", "msrp",
      "name", "price", "color", "regular_price", "sale", "sku", "style", "thumbnailImageUrl", "uid",
      "url", "ss_swatches", "price_map")

  /**
   * One instance decodes and encodes all 23 plain string fields, so a change here affects every
   * property except color and swatches.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  /**
   * Passing the SingleToArray qualifier makes Moshi pick the adapter registered under that
   * annotation for the color list instead of its plain list adapter.
   */
  private val nullableListOfStringAtSingleToArrayAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      setOf(SingleToArray()), "color")

  /**
   * The swatches list is likewise routed through the adapter registered for the SPSwatch
   * qualifier; its JSON key is ss_swatches, not swatches.
   */
  private val nullableListOfSPSwatchesItemAtSPSwatchAdapter:
      JsonAdapter<List<SPSwatchesItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPSwatchesItem::class.java),
      setOf(SPSwatch()), "swatches")

  /**
   * Filled on first use of the defaults path and then reused. It is volatile so a constructor
   * stored by one thread is seen by others; if two threads race, each looks it up and stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SPResult>? = null

  override fun fromJson(reader: JsonReader): SPResult {
    reader.beginObject()
    var brand: String? = null
    var description: String? = null
    var final_price: String? = null
    var gender: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var cached_image_crop: String? = null
    var cached_thumbnail_crop: String? = null
    var intellisuggestData: String? = null
    var intellisuggestSignature: String? = null
    var item_type: String? = null
    var mobile_hidden_product: String? = null
    var msrp: String? = null
    var name: String? = null
    var price: String? = null
    var color: List<String>? = null
    var regular_price: String? = null
    var sale: String? = null
    var sku: String? = null
    var style: String? = null
    var thumbnailImageUrl: String? = null
    var uid: String? = null
    var url: String? = null
    var swatches: List<SPSwatchesItem>? = null
    var price_map: String? = null
    // The mask starts with all 32 bits set, and each key read clears its own bit, so a set bit
    // among the low 25 marks a property that never appeared. A key present with an explicit null
    // still clears its bit, so that null replaces the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its whole value, including any nested object or array, must be
          // consumed so the reader sits on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value; its bit is already clear, so the mask
          // does not change.
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          final_price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          cached_image_crop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          cached_thumbnail_crop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          intellisuggestData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          intellisuggestSignature = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          item_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          mobile_hidden_product = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          msrp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          color = nullableListOfStringAtSingleToArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          regular_price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          sale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          style = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          uid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          // Index 23 is the ss_swatches key, stored into the swatches property.
          swatches = nullableListOfSPSwatchesItemAtSPSwatchAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          price_map = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
      }
    }
    reader.endObject()
    // Bits 25 to 31 are never cleared, so 0xfe000000 means all 25 keys arrived and every value can
    // go straight to the primary constructor. Example: a body with only brand and price leaves
    // mask0 = -1 and not 0x01 and not 0x4000, which differs, so the defaults path runs.
    return if (mask0 == 0xfe000000.toInt()) {
      SPResult(
          brand = brand,
          description = description,
          final_price = final_price,
          gender = gender,
          id = id,
          imageUrlLegacy = imageUrl,
          cachedImageCrop = cached_image_crop,
          cachedThumbnailCrop = cached_thumbnail_crop,
          intellisuggestData = intellisuggestData,
          intellisuggestSignature = intellisuggestSignature,
          itemType = item_type,
          mobile_hidden_product = mobile_hidden_product,
          msrp = msrp,
          name = name,
          price = price,
          color = color,
          regularPrice = regular_price,
          sale = sale,
          sku = sku,
          style = style,
          thumbnailImageUrl = thumbnailImageUrl,
          uid = uid,
          url = url,
          swatches = swatches,
          mapPrice = price_map
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the 25 values, then the Int mask and a
      // marker; a set bit tells it to ignore the passed value and use that property's declared
      // default. The reflective lookup runs only while constructorRef is still empty.
      val localConstructorRef = this.constructorRef
          ?: SPResult::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
        this.constructorRef = it
      }
      // The argument order must match the getDeclaredConstructor parameter list exactly. The nulls
      // passed for missing keys are ignored because their bits are set, and the trailing null
      // fills the marker slot.
      localConstructorRef.newInstance(
          brand,
          description,
          final_price,
          gender,
          id,
          imageUrl,
          cached_image_crop,
          cached_thumbnail_crop,
          intellisuggestData,
          intellisuggestSignature,
          item_type,
          mobile_hidden_product,
          msrp,
          name,
          price,
          color,
          regular_price,
          sale,
          sku,
          style,
          thumbnailImageUrl,
          uid,
          url,
          swatches,
          price_map,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in options order, mapping renamed properties back to their JSON keys
   * (imageUrlLegacy to imageUrl, itemType to item_type, mapPrice to price_map). Null values are
   * still handed to the delegates, and the writer's null settings decide whether they appear in
   * the output.
   */
  override fun toJson(writer: JsonWriter, value_: SPResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("final_price")
    nullableStringAdapter.toJson(writer, value_.final_price)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrlLegacy)
    writer.name("cached_image_crop")
    nullableStringAdapter.toJson(writer, value_.cachedImageCrop)
    writer.name("cached_thumbnail_crop")
    nullableStringAdapter.toJson(writer, value_.cachedThumbnailCrop)
    writer.name("intellisuggestData")
    nullableStringAdapter.toJson(writer, value_.intellisuggestData)
    writer.name("intellisuggestSignature")
    nullableStringAdapter.toJson(writer, value_.intellisuggestSignature)
    writer.name("item_type")
    nullableStringAdapter.toJson(writer, value_.itemType)
    writer.name("mobile_hidden_product")
    nullableStringAdapter.toJson(writer, value_.mobile_hidden_product)
    writer.name("msrp")
    nullableStringAdapter.toJson(writer, value_.msrp)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("color")
    nullableListOfStringAtSingleToArrayAdapter.toJson(writer, value_.color)
    writer.name("regular_price")
    nullableStringAdapter.toJson(writer, value_.regularPrice)
    writer.name("sale")
    nullableStringAdapter.toJson(writer, value_.sale)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.name("thumbnailImageUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailImageUrl)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value_.uid)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("ss_swatches")
    nullableListOfSPSwatchesItemAtSPSwatchAdapter.toJson(writer, value_.swatches)
    writer.name("price_map")
    nullableStringAdapter.toJson(writer, value_.mapPrice)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SPResult)"
}
