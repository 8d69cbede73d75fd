/*
 * Immutable JSON-mapped record of four nullable strings and two untyped nullable lists, each null
 * when its key is missing.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPBreadcrumb (

	val field : String? = null,
	val filterLabel : String? = null,
	val filterValue : String? = null,
	val label : String? = null,
	val removeFilters : List<Any>? = null,
	val removeRefineQuery : List<Any>? = null
)
