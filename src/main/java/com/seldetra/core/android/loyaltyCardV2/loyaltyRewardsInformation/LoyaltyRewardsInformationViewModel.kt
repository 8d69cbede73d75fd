/*
 * Loads a rules text block by a fixed identifier and fills its placeholders with balance strings
 * stored earlier through setRewardsBalance. It also loads the user profile. Both loads write the
 * same _isLoading flag. setRewardsBalance must run before the rules block succeeds, because the
 * placeholders are filled only once at that moment.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class LoyaltyRewardsInformationViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _rulesText = MutableLiveData<String>()
    private val _rewardBalance = MutableLiveData<String>()
    private val _currencyBalance = MutableLiveData<String>()
    private val _pointBalanceTotal = MutableLiveData<String>()
    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val rulesText: LiveData<String> get() = _rulesText
    val rewardBalance: LiveData<String> get() = _rewardBalance
    val currencyBalance: LiveData<String> get() = _currencyBalance
    val pointBalanceTotal: LiveData<String> get() = _pointBalanceTotal
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData
    /**
     * This is a snapshot of the LiveData value and stays null until a profile load succeeds.
     */
    val userProfile: MagentoUser? get() = userProfileLiveData.value

    /**
     * Every result type except Loading clears the loading flag. Only Success changes the rules
     * text, so a failure keeps any earlier text.
     */
    fun loadRulesText() {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier("reward-points-info")
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false

                            // The balances are read when the block arrives, not when the load
                            // starts. Any balance not yet set becomes an empty string.
                            val rewardBalanceValue = _rewardBalance.value ?: ""
                            val currencyBalanceValue = _currencyBalance.value ?: ""
                            val pointBalanceTotalValue = _pointBalanceTotal.value ?: ""

                            // If there is no first item, the text is empty. Example: the text "You
                            // have {points_balance} points" with the balance "120" becomes "You
                            // have 120 points". "{points_balance}" includes its closing brace, so
                            // it does not match inside "{points_balance_total}".
                            _rulesText.value = it.data.getOrNull(0)?.item?.textarea.orEmpty()
                                .replace("{points_balance}", rewardBalanceValue)
                                .replace("{points_amount}", currencyBalanceValue)
                                .replace("{points_balance_total}", pointBalanceTotalValue)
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
     * This load shares the loading flag with loadRulesText. If both run, whichever finishes first
     * clears the spinner while the other may still be pending.
     */
    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect {
                when (it) {
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }

                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = it.data
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only the RequireAuthorization result publishes a message to
                        // _unauthorized. The other failures just stop loading.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * These stored values are used only by later rules-block successes. They do not rewrite text
     * that is already published.
     */
    fun setRewardsBalance(pointBalance: String, currency: String, pointBalanceTotal:String) {
        _rewardBalance.value = pointBalance
        _currencyBalance.value = currency
        _pointBalanceTotal.value = pointBalanceTotal
    }
}
