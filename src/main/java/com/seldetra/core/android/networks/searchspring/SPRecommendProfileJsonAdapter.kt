/*
 * Converts SPRecommendProfile to and from a JSON object whose one known key, "tag", is read and
 * written by the nullable String adapter from Moshi. While reading, unknown keys are skipped and a
 * bitmask records whether "tag" was seen, which decides the constructor used.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SPRecommendProfileJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendProfile>() {
    /**
     * selectName returns 0 for "tag" and -1 for any other name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<SPRecommendProfile>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SPRecommendProfile").append(')')
    }

    override fun fromJson(reader: JsonReader): SPRecommendProfile {
        reader.beginObject()

        var tag: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated "tag" key overwrites the earlier value; bit 0 is cleared either way.
                0 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe, bit 0 cleared, means tag was present; {} keeps -1 and goes through the
        // reflective constructor so the declared default applies.
        return if (mask0 == 0xfffffffe.toInt()) {
            SPRecommendProfile(
                tag = tag,
            )
        } else {
            val localConstructor: Constructor<SPRecommendProfile> = this.constructorRef ?:
            SPRecommendProfile::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                tag,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPRecommendProfile?) {
        // Null values are rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
