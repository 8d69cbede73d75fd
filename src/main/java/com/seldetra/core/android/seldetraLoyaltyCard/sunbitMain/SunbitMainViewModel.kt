/*
 * Loads content for a loyalty screen from two repositories and exposes the results to the UI as
 * read-only LiveData. Each loader sets the loading flag it inherits from the base class, launches
 * a coroutine and collects a flow of BaseResult values. Success writes the data into one private
 * MutableLiveData, and every other outcome just clears the flag. All three loaders share that one
 * flag, so whichever flow emits last decides its value when they overlap. The config value is
 * pushed in from outside.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCSunbitMain
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import kotlinx.coroutines.launch

/**
 * The repositories are passed in through the constructor, so all data arrives from their flows and
 * nothing is cached here.
 */
class SunbitMainViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val categoryRepository: CategoryRepository,
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData<Boolean>(false)
    private val _isConfigLoading = MutableLiveData(false)

    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    private val _displayMode = MutableLiveData<String>()

    private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    /**
     * Nullable because callers may pass null to setSunbitConfig, which is the only place this
     * value is set.
     */
    private val _sunbitConfig = MutableLiveData<RCSunbitMain?>()


    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    val displayMode: LiveData<String>
        get() = _displayMode

    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>>
        get() = _rewardsHistoryLiveData

    val sunbitConfig: LiveData<RCSunbitMain?>
        get() = _sunbitConfig

    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    /**
     * The flag is raised before launching so the UI shows loading at once, before the flow's first
     * emission; a later Loading emission simply keeps it raised.
     */
    fun loadCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _blockListItems.value = result.data
                        // Each success resets the display mode along with the block list, so the
                        // two update together.
                        _displayMode.value = ""
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

    /**
     * Works like loadCmsBlock, but on success only the rewards history is replaced; errors leave
     * the previous list in place.
     */
    fun loadSunbitHistory() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getSunbitHistory().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _rewardsHistoryLiveData.value = result.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

    /**
     * The only loader that reacts to RequireAuthorization beyond clearing the loading flag.
     */
    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = result.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Posts a user-facing message to the unauthorized LiveData inherited from
                        // the base class, so observers can send the user to sign in.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; a null argument clears the config
     * for observers.
     */
    fun setSunbitConfig(main: RCSunbitMain?) {
        _sunbitConfig.value = main
    }
}
