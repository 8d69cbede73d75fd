/*
 * Loads a CMS block list and validates a loyalty number paired with a sunbit id, publishing the
 * results through LiveData. Both loaders set the shared _isLoading flag before launching a
 * coroutine, then collect a repository flow of BaseResult values and clear the flag on each
 * non-loading result. Only a Success result publishes data. The no-argument validate() replays the
 * values stored by the two-argument call.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

class LoyaltyOnBoardingViewModel(
    private val loyaltyRepository : LoyaltyRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData<Boolean>( false)
    private val _isConfigLoading = MutableLiveData<Boolean>( false)
    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    private val _displayMode = MutableLiveData<String?>()
    val displayMode: LiveData<String?>
        get() = _displayMode

    private val _loyaltyNumber = MutableLiveData<String?>()
    val loyaltyNumber: LiveData<String?>
        get() = _loyaltyNumber

    private val _sunbitId = MutableLiveData<String?>()
    val sunbitId: LiveData<String?>
        get() = _sunbitId

    private val _validateStatus = MutableLiveData<SeldetraLoyaltyValidateResponse>()
    val validateStatus: LiveData<SeldetraLoyaltyValidateResponse>
        get() = _validateStatus

    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    /**
     * The loading flag is raised before launching so observers see it at once, before the flow
     * emits anything.
     */
    fun loadCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { task ->
                when (task) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _blockListItems.value = task.data
                        // After new blocks are published, the display mode is set to an empty
                        // string, replacing any earlier mode.
                        _displayMode.value = ""
                    }
                    is BaseResult.Error -> {
                        // Error, RequireAppUpdate and RequireAuthorization only clear the loading
                        // flag, so blockListItem keeps whatever it held before.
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
     * Retries with the last number and id passed to the two-argument overload; before any such
     * call both are null.
     */
    fun validate() {
        validate(_loyaltyNumber.value, _sunbitId.value)
    }

    fun validate(number: String?, sunId: String?) {
        // Both inputs are stored before the request starts, so a later no-argument retry reuses
        // them even if this attempt fails.
        _loyaltyNumber.value = number
        _sunbitId.value = sunId
        // A missing or blank email becomes null, so the repository never receives whitespace as an
        // email.
        val email = UserStore.getUserEmail()?.takeIf { it.isNotBlank() }
        _isLoading.value = true
        viewModelScope.launch {
            loyaltyRepository.seldetraLoyaltyValidate(number, sunId,email).collect { task ->
                when (task) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Only a success replaces validateStatus; failed attempts leave the
                        // previous response visible to observers.
                        _validateStatus.value = task.data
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
