/*
 * Converts RCSearch to and from JSON with four snake_case keys, and uses one nullable String
 * adapter for every field. fromJson matches each name against options and stores the value in the
 * matching local. It clears that field's bit in mask0 and then chooses between a direct
 * constructor call and a default-filling constructor found by reflection and cached in
 * constructorRef. toJson writes the keys in the same order that options lists them.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RCSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSearch>() {

    /**
     * The position of each name here is the index that selectName returns, and it is also the mask
     * bit that fromJson clears: base_url maps to 0 and bit 1, and search_type maps to 3 and bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "base_url",
        "site_id",
        "recommendations_url",
        "search_type",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    @Volatile
    private var constructorRef: Constructor<RCSearch>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RCSearch"})"

    override fun fromJson(reader: JsonReader): RCSearch {
        var baseUrl: String? = null
        var siteID: String? = null
        var recommendUrl: String? = null
        var searchType: String? = null
        // All bits start set, and each field that is read clears its own bit. A key that appears
        // twice is read both times, and the later value wins.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    siteID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    recommendUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    searchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // selectName returns -1 for names outside options, and the whole value is
                    // skipped, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only site_id arrived, mask0 is -1 with bit 2 cleared, which is 0xFFFFFFFD and does
        // not match. Bits 0, 4 and 8 are still set, so those three parameters fall back to their
        // null defaults.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RCSearch(
                baseUrl = baseUrl,
                siteID = siteID,
                recommendUrl = recommendUrl,
                searchType = searchType,
            )
        } else {
            // Some parameters are missing, let the synthetic constructor apply their defaults
            return (constructorRef
                ?: RCSearch::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it })
                    .newInstance(
                        baseUrl,
                        siteID,
                        recommendUrl,
                        searchType,
                        mask0,
                        null,
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCSearch?) {
        // The adapter does not accept a null root object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field still writes its name, and JsonWriter leaves out the null pair unless
        // serializeNulls is enabled.
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value.baseUrl)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value.siteID)
        writer.name("recommendations_url")
        nullableStringAdapter.toJson(writer, value.recommendUrl)
        writer.name("search_type")
        nullableStringAdapter.toJson(writer, value.searchType)
        writer.endObject()
    }
}
