/*
 * Holds the LiveData state for the loyalty card main screen. Private mutable holders are exposed
 * as read-only LiveData, and plain setters write the UI flags directly. Three load methods each
 * launch a coroutine that collects a repository flow and maps its results into that state. Reward
 * history and coupon count loading drive the inherited _isLoading flag, while green rewards
 * loading leaves it untouched. Setters assign .value, so they must be called on the main thread.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.launch

class LoyaltyCardMainViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
    /**
     * Starts as null, so observers see null until loadGreenRewards receives a Success.
     */
    private val _greenRewards = MutableLiveData<GreenRewards?>(null)
    /**
     * Has no initial value, so observers get nothing until loadGreenRewards sees a restore
     * request. Nothing here sets it back to false.
     */
    private val _restoreGreenRewards = MutableLiveData<Boolean>()

    val greenRewards: LiveData<GreenRewards?> get() = _greenRewards
    val restoreGreenRewards: LiveData<Boolean> get() = _restoreGreenRewards

    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>> get() = _rewardsHistoryLiveData

    /**
     * Like _restoreGreenRewards, this has no value until setShowGreenRewardsBanner is called.
     */
    private val _showGreenRewardsBanner = MutableLiveData<Boolean>()
    val showGreenRewardsBanner: LiveData<Boolean> get() = _showGreenRewardsBanner

    /**
     * This flag and the next two start false, so the screen reads false before any setter runs.
     */
    private val _rewardsCanOpenActive = MutableLiveData(false)
    val rewardsCanOpenActive: LiveData<Boolean> get() = _rewardsCanOpenActive

    private val _rewardsCanOpenRestore = MutableLiveData(false)
    val rewardsCanOpenRestore: LiveData<Boolean> get() = _rewardsCanOpenRestore

    private val _isCanUseCoupons = MutableLiveData(false)
    val isCanUseCoupons: LiveData<Boolean> get() = _isCanUseCoupons

    fun setIsCanUseCoupons(value: Boolean) {
        _isCanUseCoupons.value = value
    }

    fun setShowGreenRewardsBanner(show: Boolean) {
        _showGreenRewardsBanner.value = show
    }

    fun setRewardsCanOpenActive(show: Boolean) {
        _rewardsCanOpenActive.value = show
    }

    fun setRewardsCanOpenRestore(show: Boolean) {
        _rewardsCanOpenRestore.value = show
    }

    /**
     * Loading raises _isLoading, and each of the other four results lowers it.
     */
    fun loadActiveCouponsCount() {
        // The coroutine keeps collecting until the flow completes or the scope is cancelled.
        viewModelScope.launch {
            couponsRepository.getCustomerActiveCouponsTotalCount()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    fun loadRewardHistory() {
        // Raised before launching, so the flag is already up before the flow emits its first
        // result.
        _isLoading.value = true

        viewModelScope.launch {
            profileRepository.getRewardHistory()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Success -> {
                            // Only Success replaces the list, so failure results leave any earlier
                            // history in place.
                            _isLoading.value = false
                            _rewardsHistoryLiveData.value = result.data
                        }
                    }
                }
        }
    }

    fun loadGreenRewards() {
        viewModelScope.launch {
            // Results never touch _isLoading. Loading, Error, RequireAppUpdate and
            // RequireAuthorization are ignored, so earlier values stay as they were.
            greenRewardsRepository.getGreenRewards()
                .collect { result ->
                    when (result) {
                        is GreenRewardsResult.Loading -> {}
                        is GreenRewardsResult.Success -> {
                            _greenRewards.value = result.data
                        }
                        is GreenRewardsResult.RequireRestoreGreenRewards -> {
                            _restoreGreenRewards.value = true
                        }
                        is GreenRewardsResult.Error -> {}
                        is GreenRewardsResult.RequireAppUpdate -> {}
                        is GreenRewardsResult.RequireAuthorization -> {}
                    }
                }
        }
    }
}
