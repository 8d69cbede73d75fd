/*
 * Models a JSON object with an optional "products" section and an optional "terms" section, both
 * null when absent.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaAutocompleteDTO(@Json(name = "products") var products: NextopiaProductDTO? = null,
                                   @Json(name = "terms") var searchTerms: NextopiaTermsDTO? = null)
