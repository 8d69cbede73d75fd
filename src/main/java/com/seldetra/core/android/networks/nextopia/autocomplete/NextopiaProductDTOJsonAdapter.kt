/*
 * Converts NextopiaProductDTO to and from JSON, reading the short keys "n" and "r" into name and
 * result. The list field uses an adapter built for the parameterized type
 * List<NextopiaRProductDTO>, so each element goes through that item type's own adapter. As with
 * the autocomplete adapter, fromJson tracks seen keys in a bit mask and falls back to the cached
 * default-argument constructor when any key is missing.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NextopiaProductDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("n", "r")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType keeps the element type, which a bare List::class.java would lose
     * to erasure, so Moshi can build each item.
     */
    private val nullableListOfNextopiaRProductDTOAdapter: JsonAdapter<List<NextopiaRProductDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NextopiaRProductDTO::class.java),
            emptySet(),
            "result")

    @Volatile
    private var constructorRef: Constructor<NextopiaProductDTO>? = null

    override fun fromJson(reader: JsonReader): NextopiaProductDTO {
        var name: String? = null
        var result: List<NextopiaRProductDTO>? = null

        reader.beginObject()
        // Bit 0 tracks "n" and bit 1 tracks "r"; an empty object {} leaves the mask at -1, so both
        // fields take their defaults through the reflective constructor.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result = nullableListOfNextopiaRProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return NextopiaProductDTO(
                name = name,
                result = result
            )
        } else {
            // Looked up by reflection only while constructorRef is null; List::class.java is used
            // because the constructor's erased signature takes a plain List.
            val constructor = this.constructorRef ?: NextopiaProductDTO::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(name, result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaProductDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("r")
        nullableListOfNextopiaRProductDTOAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NextopiaProductDTO").append(')')
    }
}
