/*
 * Holds a raffle detail screen's state as LiveData streams fed by repository flows. Each network
 * action sets the inherited loading flag, launches a coroutine in viewModelScope, collects a
 * BaseResult flow and maps each emission onto the shared loading, error, authorization or
 * app-update LiveData from CoroutinesViewModel, or onto this class's own streams. The raffle item,
 * top CMS blocks, removal, registration and boost config are separate streams that the screen
 * observes independently. The loading flag is shared by every action, so it reflects whichever
 * emission arrived last.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCRaffleBoostItem
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import kotlinx.coroutines.launch

class RaffleDetailViewModel(
    private val raffleRepository: RaffleRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Only ever set to true, and only after an unregister call succeeds with a true payload.
     */
    private val _raffleRemoved = MutableLiveData<Boolean>()
    val raffleRemoved : LiveData<Boolean>
        get() = _raffleRemoved

    /**
     * Set to true on any Success of registration, whatever the payload holds.
     */
    private val _raffleRegistered = MutableLiveData<Boolean>()
    val raffleRegistered : LiveData<Boolean>
        get() = _raffleRegistered

    private val _raffleItemLiveData = MutableLiveData<RaffleItem>()
    val raffleLiveData : LiveData<RaffleItem>
        get() = _raffleItemLiveData

    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()
    val topBlockListItem : LiveData<List<CMSBlockListItem>>
        get() = _topBlockListItem

    private val _raffleBoostConfig = MutableLiveData<List<RCRaffleBoostItem>>()
    val raffleBoostConfig : LiveData<List<RCRaffleBoostItem>>
        get() = _raffleBoostConfig


    /**
     * Delegates to the active-raffle query, which is the only raffle lookup used here.
     */
    fun loadRaffle(raffleCode:String) {
        loadActiveRaffle(raffleCode)
    }

    private fun loadActiveRaffle(raffleCode:String) {
        _isLoading.value = true

        viewModelScope.launch {
            // A flow may emit Loading before its final result, and each emission is handled in
            // order. Assigning value directly relies on viewModelScope running on the main
            // dispatcher.
            raffleRepository.getRaffleActive(raffleCode).collect { result ->
                when(result) {

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _raffleItemLiveData.value = result.data
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // A fixed sign-in prompt is sent to the shared unauthorized stream instead
                        // of raffle data.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.Error -> {
                        _errorMessage.value = result.message
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        // This branch leaves the loading flag as it was, so it stays true unless
                        // another emission changes it.
                        _requireAppUpdate.value = result.message
                    }
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                }

            }

        }
    }


    /**
     * Only Success updates the block list. Error, app-update and authorization results just clear
     * loading, without setting an error or prompt.
     */
    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _topBlockListItem.value = result.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

    fun deleteRaffle(raffleItem: RaffleItem) {

        _isLoading.value = true

        viewModelScope.launch {
            raffleRepository.unregisteredInRaffleById(raffleItem).collect { result ->
                when (result) {

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // The payload is a Boolean, so a false Success clears loading but emits no
                        // removal event.
                        if (result.data)
                            _raffleRemoved.value = true
                    }
                    is BaseResult.Error -> {
                        _errorMessage.value = result.message
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                    is BaseResult.Loading -> _isLoading.value = true


                }
            }
        }
    }

    /**
     * Every argument goes to the repository unchanged, and latitude and longitude may be null.
     */
    fun registerOnlineRaffle(code: String, instagram: String, selectedSize: String,
                 uid : String, token : String, raffleItem: RaffleItem,latitude: String?,longitude:String? ,sourceAction: String) {

        _isLoading.value = true

        viewModelScope.launch {
            raffleRepository.registerRaffleOnline(code, instagram, selectedSize,
                uid, token, raffleItem,latitude,longitude,sourceAction)
                .collect { result ->
                when (result) {

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _raffleRegistered.value = true
                    }
                    is BaseResult.Error -> {
                        _errorMessage.value = result.message
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                    is BaseResult.Loading -> _isLoading.value = true


                }
            }
        }
    }
    /**
     * Sets the boost list synchronously without a repository call, so like any LiveData.setValue
     * it must run on the main thread.
     */
    fun setRaffleBoostConfig(items: List<RCRaffleBoostItem>) {
        _raffleBoostConfig.value = items
    }




}
