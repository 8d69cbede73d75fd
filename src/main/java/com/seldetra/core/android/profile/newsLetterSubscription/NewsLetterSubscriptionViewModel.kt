/*
 * Backs a newsletter subscription screen. It loads the user's stored subscription state and
 * profile from ProfileRepository, exposes them as LiveData, and mirrors the on/off toggle in the
 * Compose state isNewLetterSubscribe. Each repository flow is collected in viewModelScope, and
 * each BaseResult is mapped onto that state, with sign-in requirements posted to _unauthorized.
 * onSetNewsLetterConfig should run before loadSubscribeStatus returns, because a DEFAULT status
 * takes its toggle value from the config and falls back to false when none is set.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCNewsletterAccount
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class NewsLetterSubscriptionViewModel(
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

    private val _newsLetterConfig = MutableLiveData<RCNewsletterAccount>()
    private val _subscribeStatus = MutableLiveData<SubscribeStatus>()
    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    private val _profileSaved = MutableLiveData(false)
    private val _profileLoading = MutableLiveData(false)
    /**
     * Compose state the UI reads for the toggle; its setter is private, so outside changes go
     * through onSetSubscribe.
     */
    var isNewLetterSubscribe by mutableStateOf(false)
        private set

    val newsLetterConfig: LiveData<RCNewsletterAccount>
        get() = _newsLetterConfig
    val profileLoading: LiveData<Boolean>
        get() = _profileLoading
    val profileSaved: LiveData<Boolean>
        get() = _profileSaved
    val subscribeStatus: LiveData<SubscribeStatus>
        get() = _subscribeStatus
    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    fun loadSubscribeStatus(email: String) {
        // Set synchronously, before the coroutine starts, so observers see LOADING before any
        // result is emitted.
        _subscribeStatus.value = SubscribeStatus.LOADING
        viewModelScope.launch {
            profileRepository.getSubscribeToNewsLetterStatus(email).collect {
                when (it) {
                    is BaseResult.Error -> _subscribeStatus.value = SubscribeStatus.ERROR
                    is BaseResult.Loading -> {}
                    is BaseResult.RequireAppUpdate -> _subscribeStatus.value = SubscribeStatus.ERROR
                    is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                    is BaseResult.Success -> {
                        // No stored choice yet: fall back to the configured default
                        if (it.data == SubscribeStatus.DEFAULT)
                            // Example: a status of DEFAULT with a config defaultValue of true
                            // turns the toggle on, while with no config yet it stays off.
                            onSetSubscribe(_newsLetterConfig.value?.defaultValue ?: false)
                        else
                            onSetSubscribe(it.data == SubscribeStatus.SUBSCRIBED)
                        // The raw status, including DEFAULT, is published after the toggle is
                        // updated.
                        _subscribeStatus.value = it.data
                    }
                }
            }
        }
    }

    fun loadUserProfile() {
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect {
                when (it) {
                    is BaseResult.Error -> {}
                    is BaseResult.Loading -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {}
                    is BaseResult.Success -> {
                        // Only Success replaces the profile, so any other result keeps the last
                        // loaded value.
                        _userProfileLiveData.value = it.data
                    }
                }
            }
        }
    }

    /**
     * Each call starts a new collection. The toggle state is only reverted here on failure, so
     * callers update it through onSetSubscribe.
     */
    fun onChangeSubscribeToNewsLetter(subscribe: Boolean) {
        if (subscribe) {
            viewModelScope.launch {
                profileRepository.subscribeToNewsLetter().collect {
                    // On error the toggle goes back to !subscribe, the state before the request,
                    // so a failed subscribe sets it to false.
                    when (it) {
                        is BaseResult.Error -> onSetSubscribe(!subscribe)
                        is BaseResult.Loading -> {}
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                        is BaseResult.Success -> {}
                    }
                }
            }
        } else {
            viewModelScope.launch {
                // This branch mirrors the subscribe branch, so a failed unsubscribe sets the
                // toggle back to true.
                profileRepository.unsubscribeToNewsLetter().collect {
                    when (it) {
                        is BaseResult.Error -> onSetSubscribe(!subscribe)
                        is BaseResult.Loading -> {}
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                        is BaseResult.Success -> {}
                    }
                }
            }
        }
    }

    fun onSetNewsLetterConfig(value: RCNewsletterAccount) {
        // loadSubscribeStatus reads this value when the stored status is DEFAULT.
        _newsLetterConfig.value = value
    }

    fun onSetSubscribe(status: Boolean) {
        // Changes only local state and never calls the repository.
        isNewLetterSubscribe = status
    }
}
