/*
 * Converts TicketImageResponse to and from a JSON object with optional string keys name, path,
 * file and url. It works like the request adapter but with four keys, so a complete object leaves
 * the low four mask bits clear. toJson writes all four keys in declared order.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketImageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketImageResponse>() {
    /**
     * The indexes 0 to 3 returned by selectName map to name, path, file and url in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "path", "file", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Filled on the first object that lacks a key, then reused. Concurrent first calls may each do
     * the reflective lookup before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<TicketImageResponse>? = null

    override fun fromJson(reader: JsonReader): TicketImageResponse {
        reader.beginObject()
        var name: String? = null
        var path: String? = null
        var file: String? = null
        var url: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is ~1, which clears bit 0; the later masks clear bits 1, 2 and 3
                    // the same way.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    file = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present: call the primary constructor, else the one that applies defaults
        return if (mask == 0xfffffff0.toInt()) {
            TicketImageResponse(name, path, file, url)
        } else {
            // Example: a JSON object without url leaves mask at 0xfffffff8 with bit 3 set, so url
            // gets its default while the other three use the parsed values. Unknown keys were
            // skipped and do not change the mask.
            val localConstructor: Constructor<TicketImageResponse> = this.constructorRef ?: TicketImageResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(name, path, file, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.file)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketImageResponse)"
    }
}
