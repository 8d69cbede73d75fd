/*
 * Holds a user's profile and rewards history for a screen and loads each from ProfileRepository.
 * Each load method raises the inherited loading flag, launches a coroutine in viewModelScope and
 * collects the repository's flow. Each BaseResult becomes a LiveData update: Success publishes the
 * data, Loading raises the flag, and every other case clears it. RequireAuthorization also posts a
 * sign-in message to the inherited _unauthorized.
 */
package com.seldetra.core.android.profile.legacyRewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class LegacyRewardsViewModel(private val profileRepository: ProfileRepository) :
    CoroutinesViewModel() {

    /**
     * Written only inside this class; screens observe the read-only userProfileLiveData view.
     */
    private val _userProfileLiveData: MutableLiveData<MagentoUser> = MutableLiveData()
    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    /**
     * Latest published profile, read synchronously; null until loadUserProfile has delivered a
     * Success.
     */
    val userProfile: MagentoUser?
        get() = userProfileLiveData.value

    private val _rewardsHistoryLiveData: MutableLiveData<List<RewardsHistoryItem>> = MutableLiveData()
    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>>
        get() = _rewardsHistoryLiveData

    fun loadRewardHistory() {
        // Set before launching so the flag is already up even if the flow's first emission is not
        // Loading.
        _isLoading.value = true
        viewModelScope.launch {
            // Collects every emission until the flow completes or viewModelScope is cancelled, so
            // one call may update the LiveData several times.
            profileRepository.getRewardHistory().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _rewardsHistoryLiveData.value = it.data
                    }
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Same flow handling as loadRewardHistory, but a Success publishes to the profile LiveData
     * instead.
     */
    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = it.data
                    }
                    is BaseResult.Loading ->{
                             _isLoading.value = true
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.Error -> {
                       _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
