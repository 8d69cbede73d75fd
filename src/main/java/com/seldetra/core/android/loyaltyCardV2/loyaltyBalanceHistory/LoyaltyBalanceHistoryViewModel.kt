/*
 * Loads a rewards history list from one of three repository flows and exposes it as LiveData,
 * along with a separately chosen view type and an inherited loading flag. Each load method raises
 * the loading flag and launches a coroutine that collects its flow, clearing the flag on every
 * result except Loading. All three loads write into the same history LiveData, so the list shown
 * is whichever Success arrived last. The stored view type is never read by any load.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class LoyaltyBalanceHistoryViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Starts with no value, so observers receive nothing until setRewardsViewType is called.
     */
    private val _rewardsViewType: MutableLiveData<LoyaltyViewType> = MutableLiveData()
    val rewardsViewType: LiveData<LoyaltyViewType> get() = _rewardsViewType

    /**
     * Shared by all three loaders; Error, authorization and update results leave the previously
     * loaded list in place.
     */
    private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>> get() = _rewardsHistoryLiveData

    fun loadGreenRewardsHistory() {
        // Set before launching so the loading state shows at once, even before the flow emits its
        // first Loading.
        _isLoading.value = true
        viewModelScope.launch {
            // Collection lasts until the flow completes or the scope is cancelled, so a flow
            // emitting several Success results replaces the list each time.
            profileRepository.getGreenRewardsHistory()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            // Replaces the whole list, whichever loader produced it.
                            _rewardsHistoryLiveData.value = result.data
                        }
                        is BaseResult.RequireAuthorization -> {
                            // These outcomes only stop the loading state; nothing else is
                            // published for them.
                            _isLoading.value = false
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

    fun loadRewardHistory() {
        _isLoading.value = true
        viewModelScope.launch {
            // Handled exactly as in loadGreenRewardsHistory; only the repository source differs.
            profileRepository.getRewardHistory()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _rewardsHistoryLiveData.value = result.data
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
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


    fun loadSunbitHistory() {
        _isLoading.value = true

        viewModelScope.launch {
            // Handled exactly as in loadGreenRewardsHistory; only the repository source differs.
            profileRepository.getSunbitHistory()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _rewardsHistoryLiveData.value = result.data
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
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
     * Only records the choice; the matching load method must be called separately to change the
     * list.
     */
    fun setRewardsViewType(loyaltyViewType: LoyaltyViewType) {
        _rewardsViewType.value = loyaltyViewType
    }
}
