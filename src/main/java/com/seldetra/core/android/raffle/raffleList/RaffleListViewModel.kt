/*
 * Backs a raffle list screen by loading raffles and CMS blocks from repository flows and exposing
 * them as read-only LiveData. It also unregisters the user from a raffle and removes that raffle
 * from the shown list. Each public method sets the inherited loading flag, launches a coroutine in
 * viewModelScope and collects a BaseResult flow, mapping each state onto that flag and the
 * matching LiveData. Loading and unregistering both work on the same raffle list, so an unregister
 * filters whatever list the last load produced.
 */
package com.seldetra.core.android.raffle.raffleList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import kotlinx.coroutines.launch

class RaffleListViewModel(
    private val raffleRepository: RaffleRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Only loadRaffleList replaces this list outright, while deleteRaffle only narrows it.
     */
    private val _rafflesLiveData = MutableLiveData<List<RaffleItem>>()
    private val _cmsBlocksLiveData = MutableLiveData<List<CMSBlockListItem>>()

    val cmsBlockLiveData: LiveData<List<CMSBlockListItem>>
        get() = _cmsBlocksLiveData

    val rafflesLiveData: LiveData<List<RaffleItem>>
        get() = _rafflesLiveData

    /**
     * Unregisters the user from the given raffle and, on a successful result, filters the current
     * list by raffleId instead of reloading it.
     */
    fun deleteRaffle(raffleItem: RaffleItem) {
        // The flag is set synchronously so the screen shows loading before the flow emits
        // anything.
        _isLoading.value = true
        viewModelScope.launch {
            raffleRepository.unregisteredInRaffleById(raffleItem)
                .collect { baseResult ->
                    when (baseResult) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false

                            // Here data is a Boolean, so a false result clears the loading flag
                            // but leaves the list unchanged.
                            if (baseResult.data) {
                                // Drop the unregistered raffle from the shown list
                                val currentList = _rafflesLiveData.value?.filter { item ->
                                    item.raffleId != raffleItem.raffleId
                                }.orEmpty()
                                // With shown ids [1, 2, 3], deleting raffle 2 leaves [1, 3], and
                                // every item with that id is dropped. If nothing was loaded yet,
                                // orEmpty turns the null value into an empty list.
                                _rafflesLiveData.value = currentList
                            }
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Unlike the other loaders, the Loading branch here does nothing, so the flag stays as set at
     * the call until a terminal result clears it.
     */
    fun loadCMSBlockByIdentifier(raffleInfoPageIdentifier: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(raffleInfoPageIdentifier)
                .collect { baseResult ->
                    when (baseResult) {
                        is BaseResult.Loading -> {
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _cmsBlocksLiveData.value = baseResult.data
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    fun loadRaffleList() {
        _isLoading.value = true
        viewModelScope.launch {
            raffleRepository.getRaffleListAsync()
                .collect { baseResult ->
                    when (baseResult) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _rafflesLiveData.value = baseResult.data
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                            // Only this method posts to _unauthorized. The other methods just
                            // clear the loading flag on RequireAuthorization.
                            _unauthorized.value = "You need to sign in."
                        }
                    }
                }
        }
    }
}
