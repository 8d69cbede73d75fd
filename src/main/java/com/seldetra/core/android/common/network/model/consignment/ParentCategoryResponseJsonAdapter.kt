/*
 * Reads and writes ParentCategoryResponse as a JSON object with the keys id and title. fromJson
 * tracks which keys it has seen in a two-bit mask. It uses the plain constructor only when both
 * keys appeared, and otherwise the cached Kotlin defaults constructor. toJson throws on null and
 * writes both keys.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParentCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ParentCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    @Volatile
    private var constructorRef: Constructor<ParentCategoryResponse>? = null

    override fun fromJson(reader: JsonReader): ParentCategoryResponse {
        var id: Int? = null
        var title: String? = null
        // Bit 0 marks id and bit 1 marks title; each bit clears when its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                -1 -> {
                    // Keys other than id and title are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with both low bits cleared. Example: a body with only title clears bit 1,
        // giving -3, so id takes its default of null.
        return if (mask == -4) {
            ParentCategoryResponse(id, title)
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in
            val constructor = constructorRef ?: ParentCategoryResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments are id, title, the mask, then null for the marker parameter.
            constructor.newInstance(id, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParentCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to the nested adapters; whether their keys appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString() = MiscUtils.buildString(44, "GeneratedJsonAdapter(ParentCategoryResponse)")
}
