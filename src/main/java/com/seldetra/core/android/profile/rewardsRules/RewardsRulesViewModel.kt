/*
 * Holds the state of the reward points rules screen: the user's balances, reward history, rules
 * text and remote config. Each value is exposed as read-only LiveData over a private mutable copy.
 * Three load methods each launch a coroutine in viewModelScope that collects a repository flow.
 * Each maps the BaseResult cases to updates: Loading sets a busy flag and every other case clears
 * it. The rules text depends on the balances, so setRewardsBalance must run before the CMS block
 * arrives, because loadRulesText reads the stored balances only at that moment.
 */
package com.seldetra.core.android.profile.rewardsRules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.ProfileRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Takes one repository per data source: profile for the history, category for the CMS rules block,
 * and main for the remote config.
 */
class RewardsRulesViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository,
    private val mainRepository: MainRepository,
) : CoroutinesViewModel() {

    private val _userProfileLiveData = MutableLiveData<MagentoUser?>()
    private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
    // Starts empty, so the rules header of the list has a text to show before the CMS block arrives.
    private val _rulesText = MutableLiveData<String>("")
    /**
     * The three balance fields have no value until setRewardsBalance runs, and loadRulesText
     * treats that null as an empty string.
     */
    private val _rewardBalance = MutableLiveData<String>()
    private val _currencyBalance = MutableLiveData<String>()
    private val _pointBalanceTotal = MutableLiveData<String>()
    /**
     * Kept apart from the inherited _isLoading, so the config fetch does not share a flag with the
     * history and rules loads.
     */
    private val _isConfigLoading = MutableLiveData<Boolean>(false)
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)

    val userProfileLiveData: LiveData<MagentoUser?> = _userProfileLiveData
    val rewardsHistoryLiveData : LiveData<List<RewardsHistoryItem>> = _rewardsHistoryLiveData
    val rulesText: LiveData<String> = _rulesText
    val rewardBalance : LiveData<String> = _rewardBalance
    val currencyBalance : LiveData<String> = _currencyBalance
    val pointBalanceTotal : LiveData<String> = _pointBalanceTotal
    val isConfigLoading: LiveData<Boolean> = _isConfigLoading
    val remoteConfig: LiveData<RemoteConfigResponse?> = _remoteConfig

    /**
     * Stores the strings that fill the rules placeholders. It does not rewrite a rules text that
     * has already been built, so it must be called before loadRulesText delivers.
     */
    fun setRewardsBalance(pointBalance: String, currency: String, pointBalanceTotal : String) {
        _rewardBalance.value = pointBalance
        _currencyBalance.value = currency
        _pointBalanceTotal.value = pointBalanceTotal
    }

    /**
     * Each call starts a new collector. On Error, RequireAuthorization or RequireAppUpdate only
     * the flag is cleared, and the last config stays in place.
     */
    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository.getMainConfig()
                .collect(object : FlowCollector<BaseResult<RemoteConfigResponse>> {
                    override suspend fun emit(value: BaseResult<RemoteConfigResponse>) {
                        when (value) {
                            is BaseResult.Loading -> {
                                _isConfigLoading.value = true
                            }
                            is BaseResult.Success -> {
                                _isConfigLoading.value = false
                                _remoteConfig.value = value.data
                            }
                            is BaseResult.Error -> {
                                _isConfigLoading.value = false
                            }
                            is BaseResult.RequireAuthorization -> {
                                _isConfigLoading.value = false
                            }
                            is BaseResult.RequireAppUpdate -> {
                                _isConfigLoading.value = false
                            }
                        }
                    }
                })
        }
    }

    /**
     * Sets the inherited _isLoading flag before the launch, so it is true even before the flow's
     * first emission. loadRulesText writes the same flag, so whichever collector emits last
     * decides its value.
     */
    fun loadRewardHistory() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getRewardHistory()
                .collect(object : FlowCollector<BaseResult<List<RewardsHistoryItem>>> {
                    override suspend fun emit(value: BaseResult<List<RewardsHistoryItem>>) {
                        when (value) {
                            is BaseResult.Loading -> {
                                _isLoading.value = true
                            }
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                _rewardsHistoryLiveData.value = value.data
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
                })
        }
    }

    fun loadRulesText() {
        _isLoading.value = true
        viewModelScope.launch {
            // Only the first block of the returned list is used. An empty list or a missing
            // textarea gives an empty text.
            categoryRepository.getCMSBlockByIdentifier("reward-points-info")
                .collect(object : FlowCollector<BaseResult<List<CMSBlockListItem>>> {
                    override suspend fun emit(value: BaseResult<List<CMSBlockListItem>>) {
                        when (value) {
                            is BaseResult.Loading -> {
                                _isLoading.value = true
                            }
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                var html = value.data.getOrNull(0)?.item?.textarea ?: ""
                                val magentoPointBalance = _rewardBalance.value ?: ""
                                val magentoPointAmount = _currencyBalance.value ?: ""
                                // Example: balances 120, 12.00 and 150 turn "You have
                                // {points_balance} points ({points_amount})" into "You have 120
                                // points (12.00)". None of the three placeholders contains
                                // another, so the order of the replace calls does not change the
                                // result.
                                val pointBalanceTotal = _pointBalanceTotal.value ?: ""

                                // Replace all placeholders with their values
                                html = html.replace("{points_balance}", magentoPointBalance)
                                    .replace("{points_amount}", magentoPointAmount)
                                    .replace("{points_balance_total}", pointBalanceTotal)

                                _rulesText.value = html
                            }
                            is BaseResult.Error -> {
                                // On failure _rulesText keeps its previous value, which is the
                                // empty string if nothing has loaded yet.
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
                })
        }
    }

    /**
     * Writes the same LiveData as loadRemoteConfig, so whichever of the two writes later wins.
     */
    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        this._remoteConfig.value = configResponse
    }

}
