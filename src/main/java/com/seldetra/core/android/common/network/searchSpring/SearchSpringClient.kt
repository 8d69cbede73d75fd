/*
 * Forwards SearchSpring suggest, trending, autocomplete, search and recommendation calls to
 * SearchSpringService and returns each raw Retrofit Response for the caller to check. Map
 * parameters are passed through as given, and search takes a ready-built URL rather than separate
 * fields.
 */
package com.seldetra.core.android.common.network.searchSpring

import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.networks.searchspring.SPSearchResponse
import com.seldetra.core.android.networks.searchspring.SPSuggestResponse
import com.seldetra.core.android.networks.searchspring.SPTrendingResponse
import retrofit2.Response
import retrofit2.http.QueryMap

class SearchSpringClient(
    private val spService: SearchSpringService,
) {

    suspend fun getSpSuggest(@QueryMap params: Map<String, String>): Response<SPSuggestResponse> {
        return spService.getSPSuggestion(params)
    }

    suspend fun getSPRecommend(storeId: String): Response<List<SPRecommendResponseItem>> {
        return spService.getSPRecommend(storeId)
    }

    suspend fun spMakeSearch(url: String): Response<SPSearchResponse> {
        return spService.makeSPSearch(url)
    }

    suspend fun getSpTrending(@QueryMap params: Map<String, String>): Response<SPTrendingResponse> {
        return spService.getSPTrending(params)
    }

    suspend fun spMakeAutocomplete(@QueryMap params: Map<String, String>): Response<SPSearchResponse> {
        return spService.makeSPAutocomplete(params)
    }
}
