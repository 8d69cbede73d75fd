/*
 * Retrofit endpoint declarations for Nextopia search and autocomplete, implemented by Retrofit at
 * runtime and called through NextopiaClient. Search sends an open-ended map of filters, one query
 * parameter per entry, while autocomplete sends four fixed parameters.
 */
package com.seldetra.core.android.common.network.nextopia

import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NextopiaService {

    /**
     * Results resolve against the base URL (the search endpoint setting); the absolute
     * autocomplete URL overrides it.
     */
    @GET("return-results.php")
    suspend fun getNextopiaSearchProductsResultWithFilter(
        @QueryMap params: Map<String, String>
    ): Response<NextopiaSearchResultDTO>

    /**
     * All four parameters are non-null, so every request carries q, callback, cid and json.
     */
    @GET("https://vector.nextopiasoftware.com/return_autocomplete_jsonp_v3.php")
    suspend fun getNextopiaAutocomplete(
        @Query("q") q: String,
        @Query("callback") callback: String,
        @Query("cid") cid: String,
        @Query("json") json: Int
    ): Response<NextopiaAutocompleteDTO>

}
