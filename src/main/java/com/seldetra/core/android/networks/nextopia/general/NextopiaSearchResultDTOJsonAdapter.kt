/*
 * Converts a Nextopia search response JSON object to and from NextopiaSearchResultDTO. Reading
 * matches each key by position, stores the value and clears that key's bit in a mask. Nested
 * values go to adapters for a filter-value map, the pagination object, a product list and plain
 * strings. A complete object uses the plain constructor and a partial one the cached reflective
 * defaults constructor.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
class NextopiaSearchResultDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextopiaSearchResultDTO>() {

    /**
     * Order here fixes result0 to result5, mask bits 0 to 5 and constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refinables",
            "pagination", "query_time", "results", "suggested_spelling", "merchandizing")

    /**
     * newParameterizedType keeps the String and NextopiaFilterValueDTO type arguments that
     * Map::class.java alone would lose, so Moshi can choose value adapters.
     */
    private val nullableMapOfStringNextopiaFilterValueDTOAdapter:
            JsonAdapter<Map<String, NextopiaFilterValueDTO>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, NextopiaFilterValueDTO::class.java), emptySet(), "refinables")

    private val nullableNextopiaPaginationDTOAdapter: JsonAdapter<NextopiaPaginationDTO?> =
            moshi.adapter(NextopiaPaginationDTO::class.java, emptySet(), "pagination")

    /**
     * Shared by query_time, suggested_spelling and merchandizing; "queryTime" only labels the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "queryTime")

    /**
     * Each element is decoded by the adapter Moshi resolves for NextopiaSearchProductDTO.
     */
    private val nullableListOfNextopiaSearchProductDTOAdapter:
            JsonAdapter<List<NextopiaSearchProductDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            NextopiaSearchProductDTO::class.java), emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<NextopiaSearchResultDTO>? = null


    override fun fromJson(reader: JsonReader): NextopiaSearchResultDTO {
        var result0: Map<String, NextopiaFilterValueDTO>? = null
        var result1: NextopiaPaginationDTO? = null
        var result2: String? = null
        var result3: List<NextopiaSearchProductDTO>? = null
        var result4: String? = null
        var result5: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableMapOfStringNextopiaFilterValueDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    result1 = nullableNextopiaPaginationDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    result3 = nullableListOfNextopiaSearchProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFC0 means bits 0 to 5 are cleared, so all six keys were read. Example: only
        // pagination and results leaves 0xFFFF_FFF5, so the reflective path runs and the other
        // four take their declared null defaults.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFF_FFC0.toInt()) {
            // All parameters present in the order: refinables, pagination,...

            return NextopiaSearchResultDTO(
                    result0,
                    result1,
                    result2,
                    result3,
                    result4,
                    result5
            )
        } else {
            // Map and List appear erased because the JVM signature carries no type arguments; Int
            // and DefaultConstructorMarker are the mask and marker slots.
            val localConstructor = this.constructorRef ?:
            NextopiaSearchResultDTO::class.java.getDeclaredConstructor(*arrayOf(Map::class.java,
                    NextopiaPaginationDTO::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java,
                    Integer.TYPE, DefaultConstructorMarker::class.java))
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    result0,
                    result1,
                    result2,
                    result3,
                    result4,
                    result5,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all six keys in options order; null fields follow the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: NextopiaSearchResultDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refinables")
        nullableMapOfStringNextopiaFilterValueDTOAdapter.toJson(writer, value.refinables)
        writer.name("pagination")
        nullableNextopiaPaginationDTOAdapter.toJson(writer, value.pagination)
        writer.name("query_time")
        nullableStringAdapter.toJson(writer, value.queryTime)
        writer.name("results")
        nullableListOfNextopiaSearchProductDTOAdapter.toJson(writer, value.results)
        writer.name("suggested_spelling")
        nullableStringAdapter.toJson(writer, value.suggestedSpelling)
        writer.name("merchandizing")
        nullableStringAdapter.toJson(writer, value.merchandizing)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NextopiaSearchResultDTO)".toString()
    }
}
