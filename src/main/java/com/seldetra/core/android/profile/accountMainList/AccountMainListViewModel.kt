/*
 * Backs the account main screen with LiveData for the menu options, the selected option, the user
 * profile, a sign-out confirmation flag, a toolbar refresh signal and the top CMS blocks. Each
 * load method launches a coroutine in viewModelScope that collects a repository flow of BaseResult
 * and maps each emission onto a loading flag and the matching LiveData. The profile load drives
 * its own profileLoading flag, while the CMS load drives _isLoading, so the two can be shown
 * apart. resetLoadedInfo nulls the profile and options until they are loaded again.
 */
package com.seldetra.core.android.profile.accountMainList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import java.security.SecureRandom
import kotlinx.coroutines.launch

class AccountMainListViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository,
) : CoroutinesViewModel() {

    /**
     * Stays null until checkUserHasActiveRaffle receives a Success or an Error.
     */
    private val _confirmSignOut = MutableLiveData<Boolean?>()
    val confirmSignOut: LiveData<Boolean?> get() = _confirmSignOut

    private val _accountOptions = MutableLiveData<List<AccountMainItem>?>()
    val accountOptions: LiveData<List<AccountMainItem>?> get() = _accountOptions
    fun setAccountOptionsList(options: List<AccountMainItem>) {
        _accountOptions.value = options
    }

    private val _selectedAccountOption = MutableLiveData<AccountMainItem?>()
    val selectedAccountOption: LiveData<AccountMainItem?> get() = _selectedAccountOption
    fun selectAccountOption(option: AccountMainItem) {
        _selectedAccountOption.value = option
    }

    /**
     * Starts at false, so observers get a defined value before any load.
     */
    private val _profileLoading = MutableLiveData(false)
    val profileLoading: LiveData<Boolean> get() = _profileLoading

    private val _userProfileLiveData = MutableLiveData<MagentoUser?>()
    val userProfileLiveData: LiveData<MagentoUser?> get() = _userProfileLiveData
    fun loadUserProfile() {
        // Set before launching so observers see loading at once, ahead of the flow's first
        // emission.
        _profileLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _profileLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _profileLoading.value = false
                        // Only Success touches the profile, so on any failure the last loaded
                        // profile stays in place.
                        _userProfileLiveData.value = it.data
                    }
                    is BaseResult.Error -> {
                        _profileLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _profileLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _profileLoading.value = false
                        // Only an authorization failure posts a message to _unauthorized; the
                        // other failures just clear the loading flag.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * The selected option and the sign-out flag are left as they are.
     */
    fun resetLoadedInfo() {
        _userProfileLiveData.value = null
        _accountOptions.value = null
    }

    fun checkUserHasActiveRaffle() {

        viewModelScope.launch {
            profileRepository.checkUserHaveActiveRaffle().collect {
                when (it) {
                    is BaseResult.Loading -> {
                        // do nothing
                    }
                    is BaseResult.Success -> {
                        // The repository's Boolean is posted to confirmSignOut unchanged.
                        _confirmSignOut.value = it.data
                    }
                    is BaseResult.Error -> {
                        // A failed check is treated as needing confirmation, so the flag is forced
                        // to true.
                        _confirmSignOut.value = true
                    }
                    is BaseResult.RequireAuthorization -> {
                    }
                    is BaseResult.RequireAppUpdate -> {
                    }
                }
            }
        }
    }

    private val _toolbarUpdate = MutableLiveData<Int>()
    val toolbarUpdate: LiveData<Int> get() = _toolbarUpdate
    /**
     * Only the change notification matters to observers; the random Int carries no meaning of its
     * own.
     */
    fun updateToolbar() {
        val random = SecureRandom()
        _toolbarUpdate.value = random.nextInt()
    }

    // cms block
    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>?>()
    val topBlockListItem: LiveData<List<CMSBlockListItem>?> get() = _topBlockListItem
    /**
     * id is passed as is as the CMS block identifier. Every outcome other than Loading and Success
     * only clears _isLoading and leaves topBlockListItem unchanged.
     */
    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _topBlockListItem.value = it.data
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
}
