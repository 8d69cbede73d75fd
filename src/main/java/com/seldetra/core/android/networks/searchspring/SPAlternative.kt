/*
 * Immutable JSON-mapped record of five nullable fields, each null when its key is absent.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPAlternative (

	val completed : List<SPCompleted>? = null,
	val popularity : Int? = null,
	val source : String? = null,
	val text : String? = null,
	val type : String? = null
)
