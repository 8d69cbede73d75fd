/*
 * Reads and writes SPSearchResponse objects as JSON through Moshi. Each of the nine properties
 * goes through its own child adapter, which is fetched from the Moshi instance when the adapter is
 * built. fromJson matches object keys against the options table by index and records in a bitmask
 * which keys appeared. If all nine appeared it calls the plain constructor; otherwise it
 * reflectively calls the Kotlin default-arguments constructor so absent properties keep their
 * declared defaults. That constructor is looked up once and cached in a volatile field shared by
 * later calls, and toJson writes all nine keys in a fixed order.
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
class SPSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPSearchResponse>() {
    /**
     * Key order here fixes the index selectName returns, so breadcrumbs is 0 and didYouMean is 8;
     * the when branches and bit positions in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("breadcrumbs",
            "facets", "filterSummary", "merchandising", "pagination", "resultLayout", "results",
            "sorting", "didYouMean")

    private val nullableListOfSPBreadcrumbAdapter: JsonAdapter<List<SPBreadcrumb>?> =
            moshi.adapter<List<SPBreadcrumb>?>(Types.newParameterizedType(List::class.java,
            SPBreadcrumb::class.java), emptySet(), "breadcrumbs")

    private val nullableListOfSPFacetAdapter: JsonAdapter<List<SPFacet>?> =
            moshi.adapter<List<SPFacet>?>(Types.newParameterizedType(List::class.java, SPFacet::class.java),
            emptySet(), "facets")

    /**
     * filterSummary elements are read untyped, so each comes back as whatever Moshi's adapter for
     * Any builds, such as maps, lists, strings, doubles or booleans.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "filterSummary")

    private val nullableSPMerchandisingAdapter: JsonAdapter<SPMerchandising?> =
            moshi.adapter(SPMerchandising::class.java, emptySet(), "merchandising")

    private val nullableSPPaginationAdapter: JsonAdapter<SPPagination?> =
            moshi.adapter(SPPagination::class.java, emptySet(), "pagination")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "resultLayout")

    private val nullableListOfSPResultAdapter: JsonAdapter<List<SPResult>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SPResult::class.java),
            emptySet(), "results")

    private val nullableSPSortingAdapter: JsonAdapter<SPSorting?> =
            moshi.adapter(SPSorting::class.java, emptySet(), "sorting")

    private val nullableSPDidYouMeanAdapter: JsonAdapter<SPDidYouMean?> =
            moshi.adapter(SPDidYouMean::class.java, emptySet(), "didYouMean")

    /**
     * Holds the reflective constructor once found; volatile so other threads see it. Two threads
     * may both miss and look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SPSearchResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SPSearchResponse)"

    override fun fromJson(reader: JsonReader): SPSearchResponse {
        var breadcrumbs: List<SPBreadcrumb>? = null
        var facets: List<SPFacet>? = null
        var filterSummary: List<Any>? = null
        var merchandising: SPMerchandising? = null
        var pagination: SPPagination? = null
        var resultLayout: String? = null
        var results: List<SPResult>? = null
        var sorting: SPSorting? = null
        var didYouMean: SPDidYouMean? = null
        // Each property found in the JSON clears its bit in the mask
        var mask = -1
        // mask starts at -1 with all 32 bits set; bits 0 to 8 stand for the nine properties in
        // options order.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the response
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null still clears its bit, so the property becomes
                    // null instead of taking its default.
                    breadcrumbs = nullableListOfSPBreadcrumbAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    facets = nullableListOfSPFacetAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    filterSummary = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    merchandising = nullableSPMerchandisingAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    pagination = nullableSPPaginationAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    resultLayout = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    results = nullableListOfSPResultAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    sorting = nullableSPSortingAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    didYouMean = nullableSPDidYouMeanAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // With all nine keys seen, bits 0 to 8 are cleared and -1 becomes 0xFFFFFE00. For example,
        // a response without pagination leaves bit 4 set, giving 0xFFFFFE10 and the else branch.
        if (mask == 0xfffffe00.toInt()) {
            return SPSearchResponse(
                breadcrumbs = breadcrumbs,
                facets = facets,
                filterSummary = filterSummary,
                merchandising = merchandising,
                pagination = pagination,
                resultLayout = resultLayout,
                results = results,
                sorting = sorting,
                didYouMean = didYouMean
            )
        } else {
            // The parameter list mirrors the Kotlin default-arguments constructor: the nine
            // properties, then an Int mask where each set bit asks for that parameter's default,
            // then a marker argument.
            val localConstructor: Constructor<SPSearchResponse> = constructorRef ?:
                    SPSearchResponse::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, List::class.java, SPMerchandising::class.java,
                            SPPagination::class.java, String::class.java, List::class.java,
                            SPSorting::class.java, SPDidYouMean::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { constructorRef = it}

            // Variables for absent keys are still null here, but their set mask bits make the
            // constructor substitute defaults; the final null fills the marker slot.
            return localConstructor.newInstance(
                    breadcrumbs,
                    facets,
                    filterSummary,
                    merchandising,
                    pagination,
                    resultLayout,
                    results,
                    sorting,
                    didYouMean,
                    mask,
                    null
            )
        }
    }

    /**
     * Null is rejected here; wrapping this adapter with nullSafe() handles null before this method
     * runs.
     */
    override fun toJson(writer: JsonWriter, value_: SPSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value equals the default, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("breadcrumbs")
        nullableListOfSPBreadcrumbAdapter.toJson(writer, value_.breadcrumbs)
        writer.name("facets")
        nullableListOfSPFacetAdapter.toJson(writer, value_.facets)
        writer.name("filterSummary")
        nullableListOfAnyAdapter.toJson(writer, value_.filterSummary)
        writer.name("merchandising")
        nullableSPMerchandisingAdapter.toJson(writer, value_.merchandising)
        writer.name("pagination")
        nullableSPPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("resultLayout")
        nullableStringAdapter.toJson(writer, value_.resultLayout)
        writer.name("results")
        nullableListOfSPResultAdapter.toJson(writer, value_.results)
        writer.name("sorting")
        nullableSPSortingAdapter.toJson(writer, value_.sorting)
        writer.name("didYouMean")
        nullableSPDidYouMeanAdapter.toJson(writer, value_.didYouMean)
        writer.endObject()
    }
}
