/*
 * Thin wrapper that turns Loqate find and retrieve request models into query maps and passes each
 * one to the matching LoqateService call.
 */
package com.seldetra.core.android.common.network.loqate

import com.seldetra.core.android.common.network.model.loqate.LoqateFindRequest
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveRequest

class LoqateClient(private val loqateService: LoqateService) {

    suspend fun findRequest(request: LoqateFindRequest) =
        loqateService.getAutocompleteData(request.toMap())

    suspend fun retrieveRequest(request: LoqateRetrieveRequest) =
        loqateService.getAddressData(request.toMap())
}
