/*
 * Holds a decoded search response; every property defaults to null so any missing key is
 * tolerated, and @JsonClass has Moshi's code generator build its adapter.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPSearchResponse(
    val breadcrumbs: List<SPBreadcrumb>? = null,
    val facets: List<SPFacet>? = null,
    val filterSummary: List<Any>? = null,
    val merchandising: SPMerchandising? = null,
    val pagination: SPPagination? = null,
    val resultLayout: String? = null,
    val results: List<SPResult>? = null,
    val sorting: SPSorting? = null,
    val didYouMean: SPDidYouMean? = null
)
