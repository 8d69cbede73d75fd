/*
 * Converts SPSorting to and from JSON with one child adapter for its options list. fromJson skips
 * unknown keys and uses a one-bit mask to record whether options was present. If it was, the plain
 * constructor runs. If not, the Kotlin default-arguments constructor is looked up reflectively,
 * cached and called so options takes its declared default.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "unused")
class SPSortingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPSorting>() {
    /**
     * selectName returns 0 for the options key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val nullableListOfSPOptionAdapter: JsonAdapter<List<SPOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SPOption::class.java),
            emptySet(), "options")

    @Volatile
    private var constructorRef: Constructor<SPSorting>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SPSorting)"

    override fun fromJson(reader: JsonReader): SPSorting {
        var options: List<SPOption>? = null
        // Each property found in the JSON clears its bit in the mask
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is required because the local var options shadows the property of the
            // same name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    options = nullableListOfSPOptionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // With the key present, -1 with bit 0 cleared is 0xFFFFFFFE; with it absent, mask stays -1
        // and the reflective path runs.
        if (mask == 0xFFFFFFFE.toInt()) {
            return SPSorting(
                options = options
            )
        } else {
            val localConstructor: Constructor<SPSorting> = constructorRef ?:
                    SPSorting::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }

            // Bit 0 is still set in mask, so the constructor substitutes the default for options;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    options,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPSorting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("options")
        nullableListOfSPOptionAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
