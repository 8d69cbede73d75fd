/*
 * Loads the data a checkout screen observes: a country list from the address book repository and
 * two CMS block lists fetched by identifier from the category repository. Each load method sets
 * the shared loading flag, launches a coroutine in viewModelScope and collects the repository
 * flow. It maps every BaseResult case onto that flag and publishes data only on Success. The
 * mutable holders are private and exposed through read-only LiveData getters, so observers cannot
 * write to them. The three loads are independent and may be called in any order.
 */
package com.seldetra.core.android.base_ui.fragment.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository

import kotlinx.coroutines.launch

class CheckoutViewModel(private val addressBookRepository: AddressBookRepository, private val categoryRepository: CategoryRepository) :
    CoroutinesViewModel() {

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    private var _blockTopListItems = MutableLiveData<List<CMSBlockListItem>>()
    private var _blockSunbitListItems = MutableLiveData<List<CMSBlockListItem>>()
    val blockSunbitListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockSunbitListItems
    val blockTopListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockTopListItems
    val countries: LiveData<List<CountryWithRegions>>
        get() = _countries

    /**
     * Loading is set to true before the launch so observers see it at once, before the flow's
     * first emission. Every result other than Loading clears it. An Error or RequireAppUpdate
     * result leaves the previous country list in place.
     */
    fun loadMagentoCountries() {
        _isLoading.value = true
        viewModelScope.launch {
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only this load reports an authorization failure to observers; the CMS
                        // loads just clear the loading flag.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _countries.value = it.data
                    }
                }
            }
        }
    }

    /**
     * Each call starts a new collector, and earlier calls are neither cancelled nor merged. All
     * loads share one loading flag, so its value follows whichever flow emitted last.
     */
    fun loadSunbitCmsBlock(id:String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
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
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _blockSunbitListItems.value = it.data
                    }
                }
            }
        }
    }
    /**
     * Follows the same request path as loadSunbitCmsBlock, and only the Success target differs.
     * The two blocks stay separate even though both use one repository method.
     */
    fun loadTopCmsBlock(id:String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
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
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _blockTopListItems.value = it.data
                    }
                }
            }
        }
    }
}
