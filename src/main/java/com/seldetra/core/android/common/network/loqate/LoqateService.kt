/*
 * Retrofit interface for two POST endpoints that send all their parameters in the query string,
 * not in a request body.
 */
package com.seldetra.core.android.common.network.loqate

import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoqateService {

    /**
     * The Response wrapper means a non-2xx status comes back as a value to check, not as an
     * exception.
     */
    @POST("Find/v1.1/json3.ws")
    suspend fun getAutocompleteData(
        @QueryMap params: Map<String, String>
    ): Response<LoqateFindResponse>

    @POST("Retrieve/v1.1/json3.ws")
    suspend fun getAddressData(@QueryMap params: Map<String, String>): Response<LoqateRetrieveResponse>
}
