/*
 * Converts SPSuggested to and from a JSON object through Moshi. fromJson matches each name against
 * a fixed option list and passes values to one shared list adapter or one shared string adapter.
 * It clears one mask bit for each property it reads. If all four were read, it calls the plain
 * constructor. Otherwise it looks up the default-argument constructor once, caches it, and passes
 * the mask so unread properties take their defaults. toJson writes all four names in a fixed
 * order, handing null values to the same adapters.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPSuggestedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPSuggested>() {
    /**
     * Option indices 0 to 3 follow this order, and fromJson's branches and mask bits 1, 2, 4 and 8
     * depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("completed", "source", "text", "type")

    /**
     * The element type is Any, so list items come back as whatever the adapter Moshi supplies for
     * Any produces.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "completed")

    /**
     * One instance serves source, text and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "source")

    @Volatile
    private var constructorRef: Constructor<SPSuggested>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(SPSuggested)") }

    override fun fromJson(reader: JsonReader): SPSuggested {
        reader.beginObject()
        var completed: List<Any>? = null
        var source: String? = null
        var text: String? = null
        var type: String? = null
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null is taken as given rather
                    // than defaulted.
                    completed = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 with all bits set, and clearing bits 1, 2, 4 and 8 leaves -16; any
        // other value means some property was missing.
        if (mask0 == -16) {
            return SPSuggested(completed, source, text, type)
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<SPSuggested> = this.constructorRef
            ?: SPSuggested::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; e.g. with only text read, mask0 is -5, so
        // the constructor keeps text and defaults the other three.
        return localConstructor.newInstance(completed, source, text, type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SPSuggested?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        nullableListOfAnyAdapter.toJson(writer, value_.completed)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
