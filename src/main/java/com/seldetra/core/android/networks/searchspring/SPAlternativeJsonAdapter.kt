/*
 * Converts SPAlternative to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches keys against a fixed option list and decodes values through three child adapters. It
 * also records the keys it has seen in a bit mask, and that mask chooses between a direct
 * constructor call and a cached reflective one that fills in defaults. toJson writes all five keys
 * in declaration order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPAlternativeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPAlternative>() {
    /**
     * 35 is the exact length of the result: 21 characters of prefix, 13 of class name and one
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SPAlternative").append(')')
    }

    /**
     * Key order fixes the indexes that selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("completed", "popularity", "source", "text", "type")

    /**
     * The element type is supplied at runtime because erasure drops it from List<SPCompleted>.
     */
    private val nullableListOfSPCompletedAdapter: JsonAdapter<List<SPCompleted>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SPCompleted::class.java),
        emptySet(), "completed")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "popularity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "source")

    /**
     * Set after the first reflective lookup; a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SPAlternative>? = null

    public override fun fromJson(reader: JsonReader): SPAlternative {
        var completed: List<SPCompleted>? = null
        var popularity: Int? = null
        var source: String? = null
        var text: String? = null
        var type: String? = null
        // Starts with all bits set; reading the key at index n clears bit n, so any bit still set
        // marks a parameter absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value.
                    completed = nullableListOfSPCompletedAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    popularity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // True only when all five low bits were cleared; for example, JSON holding just text and
        // type leaves 0xffffffe7, so the reflective branch runs.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SPAlternative(
                completed = completed,
                popularity = popularity,
                source = source,
                text = text,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            SPAlternative::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The parameter types above must mirror SPAlternative's fields in order, then the
                // int mask and the marker; changing the fields means updating this list and both
                // constructor calls.
                this.constructorRef = it
            }
            // Set bits tell the constructor to use each declared default, which is null here and
            // equals the local initial values.
            return localConstructor.newInstance(completed, popularity, source, text, type, mask,
                /*DefaultConstructorMarker*/null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SPAlternative?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields go out in declaration order through the same child adapters used for reading.
        writer.beginObject()
        writer.name("completed")
        nullableListOfSPCompletedAdapter.toJson(writer, value_.completed)
        writer.name("popularity")
        nullableIntAdapter.toJson(writer, value_.popularity)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
