/*
 * Wraps two address-lookup calls as cold flows run on the IO dispatcher, each emitting Loading
 * first and then one Success or Error. Address details for an id come from the local DAO when
 * stored; otherwise the retrieve call runs and its first item is emitted and then saved, so later
 * lookups for that id skip the network. Autocomplete always calls the find endpoint with country
 * "US". Exceptions thrown inside either flow become an Error carrying the exception and its
 * message, or "Network Error" if the message is null.
 */
package com.seldetra.core.android.addressBook.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.model.loqate.LoqateFindRequest
import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveRequest
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loqate repository to access Loqate APIs.
 */
class LoqateRepository(
    private val loqateClient: LoqateClient,
    private val appConfig: MainAppConfig,
    private val loqateRetrieveItemDao: LoqateRetrieveItemDao,
    private val errorHandler: ErrorHandler
) : Repository {

    fun getAddressData(loqateAddressId: String): Flow<BaseResult<LoqateRetrieveItem>> {
        // The request is built when the method is called, not when the flow is collected.
        val request = LoqateRetrieveRequest(
            appConfig.loqateKey,
            loqateAddressId
        )
        // Nothing runs until collection, and each collection repeats the cache lookup.
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // Cached item first, otherwise retrieve from the API and cache the first result
                loqateRetrieveItemDao.getLoqateRetrieveItem(loqateAddressId)?.let {
                    emit(BaseResult.Success(it))
                } ?: run {
                    val response = loqateClient.retrieveRequest(request)
                    if (response.body() != null) {
                        // A body whose items are null or empty is reported the same way as a
                        // missing body.
                        if (response.body()!!.items.isNullOrEmpty()) {
                            emit(BaseResult.Error(null, "Network Error"))
                        } else {
                            // Only the first item is used; with three items, the other two are
                            // dropped. Emitting before inserting means a failing insert produces
                            // Success followed by Error.
                            emit(BaseResult.Success(response.body()!!.items!![0]))
                            loqateRetrieveItemDao.insertLoqateRetrieveItem(response.body()!!.items!![0])
                        }
                    } else {
                        emit(BaseResult.Error(null, "Network Error"))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null container is passed to the request unchanged.
     */
    fun getAutocompleteData(enteredText: String, container: String?): Flow<BaseResult<LoqateFindResponse>> {
        val request = LoqateFindRequest(
            appConfig.loqateKey,
            enteredText,
            "US",
            container
        )
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = loqateClient.findRequest(request)
                // A null body emits an Error after the initial Loading.
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                } else {
                    emit(BaseResult.Error(null, "Network Error"))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
