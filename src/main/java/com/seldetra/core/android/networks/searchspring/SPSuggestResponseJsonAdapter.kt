/*
 * Converts SPSuggestResponse to and from JSON, giving alternatives, query and suggested each a
 * child adapter from Moshi. fromJson skips unknown keys and clears one mask bit per recognised
 * key. When all three keys appear it calls the plain constructor. Otherwise it uses the cached
 * reflective default-arguments constructor so absent properties take their defaults, and toJson
 * always writes all three keys in options order.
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
class SPSuggestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPSuggestResponse>() {
    /**
     * Index order matters: selectName yields 0 for alternatives, 1 for query and 2 for suggested,
     * matching bits 0, 1 and 2 of mask.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("alternatives", "query", "suggested")

    private val nullableListOfSPAlternativeAdapter: JsonAdapter<List<SPAlternative>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SPAlternative::class.java),
            emptySet(), "alternatives")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "query")

    private val nullableSPSuggestedAdapter: JsonAdapter<SPSuggested?> =
            moshi.adapter(SPSuggested::class.java, emptySet(), "suggested")

    @Volatile
    private var constructorRef: Constructor<SPSuggestResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SPSuggestResponse)"

    override fun fromJson(reader: JsonReader): SPSuggestResponse {
        var alternatives: List<SPAlternative>? = null
        var query: String? = null
        var suggested: SPSuggested? = null
        // Each property found in the JSON clears its bit in the mask
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys and their values are consumed and ignored, so unexpected fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    alternatives = nullableListOfSPAlternativeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // A query key with JSON null clears bit 1 too, so query ends up null rather
                    // than defaulted.
                    query = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    suggested = nullableSPSuggestedAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 were all cleared. For example, alternatives and query
        // present but suggested missing gives 0xFFFFFFFC, so the else branch runs and suggested
        // takes its default.
        if (mask == 0xFFFFFFF8.toInt()) {
            return SPSuggestResponse(
                alternatives = alternatives,
                query = query,
                suggested = suggested
            )
        } else {
            // The parameter types must match the default-arguments constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<SPSuggestResponse> = constructorRef ?:
                    SPSuggestResponse::class.java.getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            SPSuggested::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }

            // Set bits in mask mark which of the three arguments are replaced by defaults; the
            // last null fills the marker slot.
            return localConstructor.newInstance(
                    alternatives,
                    query,
                    suggested,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws here; null handling belongs to a nullSafe() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SPSuggestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("alternatives")
        nullableListOfSPAlternativeAdapter.toJson(writer, value_.alternatives)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.name("suggested")
        nullableSPSuggestedAdapter.toJson(writer, value_.suggested)
        writer.endObject()
    }
}
