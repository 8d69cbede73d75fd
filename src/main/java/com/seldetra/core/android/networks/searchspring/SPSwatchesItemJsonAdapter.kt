/*
 * Converts between JSON objects and SPSwatchesItem, whose fifteen fields are all nullable strings
 * read and written through one shared String adapter. fromJson walks the object's keys and matches
 * each against the options table by position. For each key it finds, it clears that key's bit in a
 * mask, so afterwards the mask records which keys never appeared. When every key appeared the
 * plain constructor is called; otherwise a constructor that takes the mask is looked up once,
 * cached in constructorRef, and used so the class fills the missing fields with its own defaults.
 * toJson writes the same fifteen keys back in the same order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPSwatchesItemJsonAdapter(moshi: Moshi) : JsonAdapter<SPSwatchesItem>() {

    /**
     * Each position in this list is the selectName result handled in fromJson, from 0 for
     * collection_id to 14 for min_price, and bit 1 shl position in the mask belongs to the same
     * key, so reordering it means changing the when branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "collection_id", "color", "color_primary", "name",
        "product_id", "product_page_thumbnail", "sku",
        "swatch", "swatch_crop", "thumbnail", "thumbnail_crop",
        "url", "price_map", "price", "min_price"
    )
    /**
     * One nullable String adapter serves all fifteen fields, so a JSON null under any key yields a
     * null field instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "collectionId")
    @Volatile
    private var constructorRef: Constructor<SPSwatchesItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SPSwatchesItem)"

    override fun fromJson(reader: JsonReader): SPSwatchesItem {
        var collectionId: String? = null
        var color: String? = null
        var colorPrimary: String? = null
        var name: String? = null
        var productId: String? = null
        var productPageThumbnail: String? = null
        var sku: String? = null
        var swatch: String? = null
        var swatchCrop: String? = null
        var thumbnail: String? = null
        var thumbnailCrop: String? = null
        var url: String? = null
        var priceMap: String? = null
        var price: String? = null
        var minPrice: String? = null
        // Set bits mark fields that were absent and must take their default values
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key given with an explicit null still clears its bit, so that field ends up null
            // rather than taking its default; a repeated key overwrites the earlier value and
            // clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    collectionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    colorPrimary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    productPageThumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    swatch = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    swatchCrop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    thumbnailCrop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    priceMap = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    minPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // value are skipped, whatever shape the value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the fifteen low bits of -1 leaves 0xFFFF8000, which is -32768, so this holds
        // only when every key appeared; if only sku is missing, bit 64 stays set, mask is -32704,
        // and the reflective path below runs.
        if (mask == -32768) {
            return SPSwatchesItem(
                collectionId, color, colorPrimary, name, productId, productPageThumbnail,
                sku, swatch, swatchCrop, thumbnail, thumbnailCrop, url, priceMap, price, minPrice
            )
        }
        var localConstructor: Constructor<SPSwatchesItem>? = constructorRef
        if (localConstructor == null) {
            // The parameter list is the fifteen Strings, then the Int mask, then the marker class,
            // matching the Kotlin constructor that substitutes defaults for parameters whose mask
            // bits are set.
            localConstructor = SPSwatchesItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // The mask tells this constructor which of the passed nulls to replace with default
        // values; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            collectionId, color, colorPrimary, name, productId, productPageThumbnail,
            sku, swatch, swatchCrop, thumbnail, thumbnailCrop, url, priceMap, price, minPrice,
            mask, null
        )
    }

    /**
     * Every key is written each time, and a null value_ is rejected instead of written. Whether a
     * null property shows up as a JSON null or is left out depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: SPSwatchesItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection_id")
        nullableStringAdapter.toJson(writer, value_.collectionId)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("color_primary")
        nullableStringAdapter.toJson(writer, value_.colorPrimary)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("product_page_thumbnail")
        nullableStringAdapter.toJson(writer, value_.productPageThumbnail)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("swatch")
        nullableStringAdapter.toJson(writer, value_.swatch)
        writer.name("swatch_crop")
        nullableStringAdapter.toJson(writer, value_.swatchCrop)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("thumbnail_crop")
        nullableStringAdapter.toJson(writer, value_.thumbnailCrop)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("price_map")
        nullableStringAdapter.toJson(writer, value_.priceMap)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("min_price")
        nullableStringAdapter.toJson(writer, value_.minPrice)
        writer.endObject()
    }
}
