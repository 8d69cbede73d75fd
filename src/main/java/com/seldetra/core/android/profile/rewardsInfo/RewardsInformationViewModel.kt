/*
 * Holds the state for a rewards information screen as read-only LiveData, each backed by a private
 * mutable holder that only this class writes. There are two loaders. loadRemoteConfig collects the
 * main config flow and copies its reward points info into rewardsPointsInfo. loadUserProfile
 * collects the profile flow, driving the shared loading flag and, on an authorization failure, an
 * unauthorized message. The profile, the three balance strings and the points info can also be
 * pushed in directly through the setters, so whichever write happens last is what observers see.
 */
package com.seldetra.core.android.profile.rewardsInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCRewardPointsInfo
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class RewardsInformationViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository,
    private val mainRepository: MainRepository
) : CoroutinesViewModel() {

    /**
     * Written both by a successful loadUserProfile and by setExistProfile, with no check of which
     * value is newer.
     */
    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    /**
     * These three balances are written only together by setRewardsBalance; no loader fills them,
     * so they stay unset until a caller provides them.
     */
    private val _rewardBalance = MutableLiveData<String>()
    private val _currencyBalance = MutableLiveData<String>()
    private val _pointBalanceTotal = MutableLiveData<String>()

    val currencyBalance: LiveData<String>
        get() = _currencyBalance
    val pointBalanceTotal: LiveData<String>
        get() = _pointBalanceTotal
    val rewardBalance: LiveData<String>
        get() = _rewardBalance

    /**
     * Starts false so observers see "not loading" before loadRemoteConfig runs; this flag is
     * separate from the _isLoading flag used by the profile load.
     */
    private val _isConfigLoading = MutableLiveData(false)
    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    /**
     * Starts null and stays null if the config succeeds without rewardPoints.info.
     */
    private val _rewardsPointsInfo = MutableLiveData<RCRewardPointsInfo?>(null)
    val rewardsPointsInfo: LiveData<RCRewardPointsInfo?>
        get() = _rewardsPointsInfo

    fun loadRemoteConfig() {
        viewModelScope.launch {
            // The flow can emit several results. Loading sets the flag, and every other outcome
            // clears it, so a flow that ends in any result leaves the flag false.
            mainRepository.getMainConfig().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isConfigLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isConfigLoading.value = false
                    is BaseResult.Error -> _isConfigLoading.value = false
                    is BaseResult.RequireAuthorization -> _isConfigLoading.value = false
                    is BaseResult.Success -> {
                        _isConfigLoading.value = false
                        // A Success that lacks any level of data, rewardPoints or info leaves the
                        // previous value in place instead of resetting it to null.
                        result.data.data?.rewardPoints?.info?.let {
                            setRewardsPointsInfo(it)
                        }
                    }
                }
            }
        }
    }

    fun loadUserProfile() {
        // Set before the launch so the flag is already true before the repository's first emission
        // arrives.
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only an authorization failure publishes a message; update and error
                        // results just clear the loading flag.
                        _unauthorized.value = "You need to sign in."
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Replaces any profile set earlier through setExistProfile.
                        _userProfileLiveData.value = result.data
                    }
                }
            }
        }
    }


    /**
     * Shows a profile the caller already has without a repository call.
     */
    fun setExistProfile(existProfile: MagentoUser) {
        _userProfileLiveData.value = existProfile
    }

    fun setRewardsBalance(
        pointBalance: String,
        currency: String,
        pointBalanceTotal: String
    ) {
        // The strings are stored exactly as given; pointBalance feeds rewardBalance, not
        // pointBalanceTotal.
        _rewardBalance.value = pointBalance
        _currencyBalance.value = currency
        _pointBalanceTotal.value = pointBalanceTotal
    }

    fun setRewardsPointsInfo(rewardsPointsInfo: RCRewardPointsInfo) {
        _rewardsPointsInfo.value = rewardsPointsInfo
    }
}
