/*
 * Reads and writes SPRecommendCore JSON through Moshi, matching ten keys by index and handing
 * values to three shared nullable adapters for String, Double and Int. fromJson collects each key
 * into a local variable and clears one mask bit per key seen. If all ten keys were seen it calls
 * the primary constructor. Otherwise it reflectively calls Kotlin's synthetic defaults
 * constructor, cached in constructorRef, so absent keys get their defaults. toJson writes all ten
 * keys in the same order as the options list.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor
import util.MiscUtils

class SPRecommendCoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SPRecommendCore>() {
    /**
     * The position in this list is the selectName result and fixes the mask bit: index i clears
     * bit value 1 shl i. Reordering it means the when branches and their bit values must change
     * too.
     */
    private val options =
        JsonReader.Options.of(
            "brand",
            "imageUrl",
            "msrp",
            "name",
            "popularity",
            "price",
            "sku",
            "thumbnailImageUrl",
            "uid",
            "url",
        )

    /**
     * This one adapter is also reused for imageUrl, name, sku, thumbnailImageUrl, uid and url.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "brand")

    /**
     * Shared by msrp and price.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "msrp")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "popularity")

    /**
     * Resolved on the first object with a missing key and reused afterwards; volatile so the
     * stored value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SPRecommendCore>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SPRecommendCore {
        val result: SPRecommendCore

        var brand: String? = null
        var imageUrl: String? = null
        var msrp: Double? = null
        var name: String? = null
        var popularity: Int? = null
        var price: Double? = null
        var sku: String? = null
        var thumbnailImageUrl: String? = null
        var uid: String? = null
        var url: String? = null
        // All bits set means all keys are absent; each branch below clears its key's bit, even
        // when the JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    // Index 0 clears bit value 1; each later branch doubles the value, up to 512
                    // for url at index 9.
                    mask = mask and 1.inv()
                }

                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    msrp = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    popularity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 has the ten low bits cleared, meaning all ten keys appeared.
        if (mask == 0xFFFFFC00.toInt()) {
            // All parameters are present
            result =
                SPRecommendCore(
                    brand = brand,
                    imageUrl = imageUrl,
                    msrp = msrp,
                    name = name,
                    popularity = popularity,
                    price = price,
                    sku = sku,
                    thumbnailImageUrl = thumbnailImageUrl,
                    uid = uid,
                    url = url,
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef ?: SPRecommendCore::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { this.constructorRef = it }
            // Argument order must match the parameter types passed to getDeclaredConstructor. For
            // example, JSON with only sku and price clears bits 64 and 32, so the low ten bits of
            // mask are 0x39F and the other eight parameters take their null defaults.
            result =
                localConstructorRef.newInstance(
                    brand,
                    imageUrl,
                    msrp,
                    name,
                    popularity,
                    price,
                    sku,
                    thumbnailImageUrl,
                    uid,
                    url,
                    mask,
                    null,
                )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SPRecommendCore?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, even when its value is null; whether a null actually reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("msrp")
        nullableDoubleAdapter.toJson(writer, value_.msrp)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("popularity")
        nullableIntAdapter.toJson(writer, value_.popularity)

        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)

        writer.name("thumbnailImageUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailImageUrl)

        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String = MiscUtils.buildString(37, "GeneratedJsonAdapter(SPRecommendCore)")
}
