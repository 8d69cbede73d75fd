/*
 * Thin suspend wrapper over NextopiaService: both methods pass their arguments through unchanged
 * and return the raw Retrofit Response, so callers check isSuccessful and read body or errorBody
 * themselves.
 */
package com.seldetra.core.android.common.network.nextopia

import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO
import retrofit2.Response

class NextopiaClient(private val nextopiaService: NextopiaService) {

    suspend fun getNextopiaAutocomplete(q: String, callback: String, cid: String, json: Int): Response<NextopiaAutocompleteDTO> {
        return nextopiaService.getNextopiaAutocomplete(q, callback, cid, json)
    }

    /**
     * Each map entry is sent as one query parameter of the search request.
     */
    suspend fun getNextopiaSearchProductsResultWithFilter(params: Map<String, String>): Response<NextopiaSearchResultDTO> {
        return nextopiaService.getNextopiaSearchProductsResultWithFilter(params)
    }
}
