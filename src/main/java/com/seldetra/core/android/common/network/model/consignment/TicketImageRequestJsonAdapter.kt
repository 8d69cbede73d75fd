/*
 * Converts TicketImageRequest to and from a JSON object with optional string keys name, path and
 * file, all handled by one shared String? adapter. fromJson records the keys it has seen in a bit
 * mask. If all three were seen, it calls the plain constructor; if any was missing, it calls a
 * default-arguments constructor found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketImageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketImageRequest>() {
    /**
     * selectName gives the index of a matching key in this list, or -1, so this order must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "file")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TicketImageRequest>? = null

    override fun fromJson(reader: JsonReader): TicketImageRequest {
        reader.beginObject()
        var name: String? = null
        var path: String? = null
        var file: String? = null
        // All bits start set, and reading key n clears bit n. A JSON null still clears the bit and
        // yields null, not the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    file = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All properties were present: call the primary constructor, else the one that applies defaults
        if (mask == 0xfffffff8.toInt()) {
            return TicketImageRequest(name, path, file)
        }
        // Example: if only name and file are seen, mask is left at 0xfffffffd, so bit 1 makes path
        // take its declared default.
        val localConstructor: Constructor<TicketImageRequest> =
            this.constructorRef ?: TicketImageRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        return localConstructor.newInstance(name, path, file, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TicketImageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property goes through the nullable adapter, so whether its key is written depends
        // on the writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.file)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketImageRequest)"
    }
}
