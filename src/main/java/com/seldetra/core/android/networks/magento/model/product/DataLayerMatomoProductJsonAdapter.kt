/*
 * Converts DataLayerMatomoProduct to and from a JSON object with the nullable keys name, url and
 * categories. fromJson reads the keys in any order and marks each one it sees by clearing a bit in
 * a mask. If every key was present it calls the plain constructor. Otherwise it calls a cached
 * reflective constructor that lets the absent properties take their defaults. toJson writes the
 * three keys back in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class DataLayerMatomoProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<DataLayerMatomoProduct>() {

    /**
     * selectName returns each key's index in this list, so the order name, url, categories must
     * stay matched to the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "url", "categories")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "categories"
        )

    /**
     * This is looked up on the first incomplete object and then reused; if two threads race, each
     * does the lookup and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DataLayerMatomoProduct>? = null

    override fun toString(): String =
        MiscUtils.buildString(44, "GeneratedJsonAdapter(DataLayerMatomoProduct)")

    override fun fromJson(reader: JsonReader): DataLayerMatomoProduct {
        reader.beginObject()
        var name: String? = null
        var url: String? = null
        var categories: List<String?>? = null
        // Bits 0, 1 and 2 are cleared when name, url or categories is read, even when the value is
        // JSON null, so an explicit null still counts as present.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    categories = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared; for example, reading only name leaves
        // 0xfffffffe, so url and categories fall back to their defaults through the mask.
        return if (mask == 0xfffffff8.toInt())
            DataLayerMatomoProduct(
                name, url, categories
            )
        else {
            val localConstructor: Constructor<DataLayerMatomoProduct> =
                constructorRef ?: DataLayerMatomoProduct::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                name,
                url,
                categories,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DataLayerMatomoProduct?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("categories")
        nullableListOfNullableStringAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
