package com.seldetra.core.android.common.network.nextopia

import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NextopiaService {

    /**
     * Absolute URLs here override the Retrofit base URL, so these calls always reach the hosts
     * written here, whatever base URL the service is built with.
     */
    @GET("https://ecommerce-search.nextopiasoftware.com/return-results.php")
    suspend fun getNextopiaSearchProductsResultWithFilter(
        @QueryMap params: Map<String, String>
    ): Response<NextopiaSearchResultDTO>

    @GET("https://vector.nextopiasoftware.com/return_autocomplete_jsonp_v3.php")
    suspend fun getNextopiaAutocomplete(
        @Query("q") q: String,
        @Query("callback") callback: String,
        @Query("cid") cid: String,
        @Query("json") json: Int
    ): Response<NextopiaAutocompleteDTO>

}
