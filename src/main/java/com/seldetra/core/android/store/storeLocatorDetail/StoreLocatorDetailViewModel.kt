/*
 * Loads a store by code or by id and publishes it through LiveData, together with whether it
 * matches the code saved in UserStore. It also loads store events and lets the user set or clear
 * the saved store. Each operation collects a StoreRepository flow in viewModelScope. Success
 * updates LiveData and RequireAuthorization sets the inherited _unauthorized message, while
 * Loading, Error and RequireAppUpdate change nothing. isMyStore is written by the load, change and
 * deselect calls alike, so whichever result arrives last decides its value.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreContent
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

class StoreLocatorDetailViewModel(
    private val storeRepository: StoreRepository,
    private val uiConfig: UIConfig
) : CoroutinesViewModel() {

    /**
     * The mutable backing fields stay private; the UI observes them only through the read-only
     * LiveData views declared below.
     */
    private val _selectedStore = MutableLiveData<StoreLocatorItems>()
    private val _isMyStore = MutableLiveData<Boolean>()
    private val _storeEvents = MutableLiveData<StoreContent>()

    val selectedStore: LiveData<StoreLocatorItems> = _selectedStore
    val storeEvents: LiveData<StoreContent> = _storeEvents
    val isMyStore: LiveData<Boolean> = _isMyStore

    fun loadStoreByCode(storeCode: String) {
        viewModelScope.launch {
            storeRepository.loadStoreLocatorByStoreCode(storeCode)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> Unit
                        is BaseResult.Success -> {
                            val myStoreCode = UserStore.getMyStoreCode()
                            // The !! requires getMyStoreCode() to return non-null, and it throws
                            // otherwise. A blank saved code never marks the store as mine, even
                            // when the codes are equal.
                            if (myStoreCode!!.isNotBlank() && myStoreCode == result.data.storeCode) {
                                _isMyStore.value = true
                            } else {
                                _isMyStore.value = false
                            }
                            // isMyStore is set before selectedStore, so an observer of
                            // selectedStore that reads isMyStore already sees the value for this
                            // store.
                            _selectedStore.value = result.data
                        }
                        is BaseResult.Error -> {}
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                    }
                }
        }
    }

    fun loadStoreByStoreId(storeId: String) {
        viewModelScope.launch {
            storeRepository.loadStoreByStoreId(storeId)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> Unit
                        is BaseResult.Success -> {
                            // Unlike loadStoreByCode, this compares with == directly. A null saved
                            // code therefore compares unequal instead of throwing, and there is no
                            // blank check.
                            if (UserStore.getMyStoreCode() == result.data.storeCode) {
                                _isMyStore.value = true
                            } else {
                                _isMyStore.value = false
                            }
                            _selectedStore.value = result.data
                        }
                        is BaseResult.Error -> {}
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                    }
                }
        }
    }

    fun loadStoreEvents(storeId: String) {
        // Events are fetched only when appInternalName equals "Seldetra". Otherwise the call does
        // nothing and storeEvents keeps whatever value it already had.
        if (uiConfig.appInternalName == "Seldetra") {
            viewModelScope.launch {
                storeRepository.loadStoreEvents(storeId)
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading -> Unit
                            is BaseResult.Success -> {
                                _storeEvents.value = result.data
                            }
                            is BaseResult.Error -> {}
                            is BaseResult.RequireAppUpdate -> {}
                            is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                        }
                    }
            }
        }
    }

    /**
     * The code is saved locally and isMyStore becomes true at once, so the UI updates before any
     * network reply. A later Error leaves both the local code and the flag as already set.
     */
    fun changeMyStore(storeCode: String) {
        // The change is sent to the repository only when checkUser() returns true; otherwise it is
        // kept only in UserStore.
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true

            viewModelScope.launch {
                storeRepository.changeMyStore(storeCode)
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading -> Unit
                            is BaseResult.Success -> {
                                // This reasserts the value that was set optimistically above.
                                _isMyStore.value = true
                            }
                            is BaseResult.Error -> {}
                            is BaseResult.RequireAppUpdate -> {}
                            is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                        }
                    }
            }
        } else {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }

    fun deselectMyStore() {
        if (UserStore.checkUser()) {
            // The local code is cleared at once, but for this branch isMyStore turns false only
            // when the repository reports Success. On Error the flag keeps its previous value.
            UserStore.setMyStoreCode("")

            viewModelScope.launch {
                storeRepository.deselectMyStore()
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading -> Unit
                            is BaseResult.Success -> {
                                _isMyStore.value = false
                            }
                            is BaseResult.Error -> {}
                            is BaseResult.RequireAppUpdate -> {}
                            is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                        }
                    }
            }
        } else {
            // In this branch no repository call is made, so the flag is cleared immediately.
            UserStore.setMyStoreCode("")
            _isMyStore.value = false
        }
    }

}
