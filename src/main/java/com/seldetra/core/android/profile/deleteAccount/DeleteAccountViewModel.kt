/*
 * Backs an account-deletion screen. It loads CMS content blocks by identifier and asks the profile
 * repository to delete the user's account. Each BaseResult emitted by those flows is mapped onto
 * the inherited loading and unauthorized LiveData, plus this class's content and removal LiveData.
 * Both operations set loading to true before launching, and each result other than Loading clears
 * it.
 */
package com.seldetra.core.android.profile.deleteAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class DeleteAccountViewModel(

    private val categoryRepository: CategoryRepository,
    private val profileRepository: ProfileRepository

) : CoroutinesViewModel() {

    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    /**
     * Only ever set to true, and only on a successful deletion; nothing here resets it, so a new
     * observer still receives true.
     */
    private val _accountRemoved = MutableLiveData<Boolean>()

    fun deleteUserAccount() {
        // Set before launching so progress shows even before the flow emits its first result.
        _isLoading.value = true

        viewModelScope.launch {
            profileRepository.deleteUserAccount().collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _accountRemoved.value = true
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only the deletion path reports an authorization failure; the CMS load
                        // only clears loading in that case.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun getAccountRemoved(): LiveData<Boolean> {
        return _accountRemoved
    }

    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    fun loadCmsPage(id: String) {

        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Replaces the whole list; Error and other non-success results keep any
                        // previously loaded items.
                        _blockListItems.value = it.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

}
