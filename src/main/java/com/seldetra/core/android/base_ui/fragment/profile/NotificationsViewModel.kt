/*
 * Holds the in-app message state for a screen and fills it from NotificationRepository flows. Each
 * load or delete call raises the inherited loading flag and launches a coroutine in
 * viewModelScope. That coroutine collects the repository flow and maps each BaseResult onto
 * LiveData: a message list goes to notificationLiveData, and a delete result's Int goes to
 * notificationRemoved. An authorization failure puts a sign-in message on the inherited
 * unauthorized LiveData. Observers see only the read-only LiveData views, and selectedType is
 * separate state that starts as NEWEST.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.profile.model.InAppMessageModel
import kotlinx.coroutines.launch

class NotificationsViewModel(private val notificationRepository: NotificationRepository) :
    CoroutinesViewModel() {

    private val _notificationRemoved = MutableLiveData<Int>()
    val notificationRemoved: LiveData<Int> get() = _notificationRemoved

    /**
     * Starts at NEWEST, so observers get a value before setSelectedType is ever called.
     */
    private val _selectedType = MutableLiveData<String>("NEWEST")
    val selectedType: LiveData<String> get() = _selectedType

    private val _notificationLiveData = MutableLiveData<List<InAppMessageModel>>()
    val notificationLiveData: LiveData<List<InAppMessageModel>> get() = _notificationLiveData

    /**
     * Only a Success result is published; Error and RequireAppUpdate only clear the loading flag.
     */
    fun deleteAndUpdateInAppMessages(messageForDelete: InAppMessageModel) {

        // Each terminal result sets the loading flag back to false.
        _isLoading.value = true
        // viewModelScope runs on the main dispatcher, so the collect lambda may set .value
        // directly. Each call starts a separate collection, so overlapping calls each write their
        // own results.
        viewModelScope.launch {
            notificationRepository.deleteAndUpdateInAppMessages(messageForDelete)
                .collect { response ->
                    when (response) {
                        is BaseResult.Loading -> Unit
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _notificationRemoved.value = response.data
                        }
                        is BaseResult.Error, is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {

                            _isLoading.value = false
                            _unauthorized.value = "You need to sign in."
                        }
                    }
                }
        }
    }

    fun getStoredInAppMessage() {
        _isLoading.value = true
        viewModelScope.launch {
            notificationRepository.getStoredInAppMessages().collect { notifications ->
                when (notifications) {

                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _notificationLiveData.value = notifications.data
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {

                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }

    }

    fun setSelectedType(type: String) {
        // postValue may be called from any thread but delivers the value later on the main thread,
        // so reading selectedType right after this call can still return the old type.
        _selectedType.postValue(type)
    }

}
