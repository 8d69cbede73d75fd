/*
 * Retrofit endpoint declarations for SearchSpring: suggest, trending and autocomplete use fixed
 * relative paths filled from a query map, while recommend and search take the whole URL on each
 * call. Relative paths resolve against the configured base URL.
 */
package com.seldetra.core.android.common.network.searchSpring

import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.networks.searchspring.SPSearchResponse
import com.seldetra.core.android.networks.searchspring.SPSuggestResponse
import com.seldetra.core.android.networks.searchspring.SPTrendingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchSpringService {

    @GET
    suspend fun getSPRecommend(
        @Url url: String
    ): Response<List<SPRecommendResponseItem>>

    @GET("suggest/query")
    suspend fun getSPSuggestion(
        @QueryMap params: Map<String, String>
    ): Response<SPSuggestResponse>

    @GET("suggest/trending")
    suspend fun getSPTrending(
        @QueryMap params: Map<String, String>
    ): Response<SPTrendingResponse>

    @GET("search/autocomplete.json")
    suspend fun makeSPAutocomplete(
        @QueryMap params: Map<String, String>
    ): Response<SPSearchResponse>

    @GET
    suspend fun makeSPSearch(
        @Url url: String
    ): Response<SPSearchResponse>

}
