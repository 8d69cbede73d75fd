/*
 * Reads and writes SPCompleted as a JSON object with query, token and type keys, and uses one
 * nullable string adapter for all three. fromJson matches each name against a fixed option list,
 * skips unknown keys and records in a bit mask which properties appeared. When every key appeared
 * it calls the constructor directly. Otherwise it looks up SPCompleted's default-argument
 * constructor, caches it and calls it, so missing properties keep their declared defaults.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPCompletedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPCompleted>() {
    /**
     * selectName returns index 0, 1 or 2 in this order, and the when branches and mask bits in
     * fromJson depend on it.
     */
    private val options = JsonReader.Options.of("query", "token", "type")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    @Volatile
    private var constructorRef: Constructor<SPCompleted>? = null

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("SPCompleted").append(')') }

    override fun toJson(writer: JsonWriter, value_: SPCompleted?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SPCompleted {
        // A cleared bit marks a property that was read; the rest take their defaults
        var mask0 = -1
        reader.beginObject()
        var query: String? = null
        var token: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // An unknown name gives -1 and its value is skipped, so extra fields are ignored; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8, which means all three keys were read.
        if (mask0 == -8) {
            return SPCompleted(
                query,
                token,
                type
            )
        } else {
            // Example: {"query":"a"} leaves mask0 at -2, so the constructor gets mask -2, and the
            // set bits for token and type make both take their defaults.
            val localConstructor = this.constructorRef
                ?: SPCompleted::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                query,
                token,
                type,
                mask0,
                null
            )
        }
    }
}
