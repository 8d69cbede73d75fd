/*
 * Loads the shipping countries and two CMS block lists for the cart screen and exposes each as
 * read-only LiveData. Each load function sets the inherited loading flag at once, then collects a
 * repository flow of BaseResult values inside viewModelScope. A Success writes its data to the
 * matching private MutableLiveData, and every other outcome only clears the flag. The three loads
 * share one loading flag, so the last emission from any of them decides its value.
 */
package com.seldetra.core.android.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch

class CartViewModel(
    private val addressBookRepository: AddressBookRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Each backing field is only written inside this class; the public getters below return the
     * same objects typed as LiveData, so observers cannot post values.
     */
    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()
    private val _sunbitCMSBLock = MutableLiveData<List<CMSBlockListItem>>()

    val countries: LiveData<List<CountryWithRegions>>
        get() = _countries

    val sunbitCMSBLock: LiveData<List<CMSBlockListItem>>
        get() = _sunbitCMSBLock

    val topBlockListItem: LiveData<List<CMSBlockListItem>>
        get() = _topBlockListItem

    fun loadMagentoCountries() {

        // Set before launching so an observer sees loading straight away, before the flow emits
        // anything.
        _isLoading.value = true

        viewModelScope.launch {
            // Each emission drives the flag again, so a Loading that arrives after a Success sets
            // it back to true.
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // The new list replaces the old one; Error and RequireAppUpdate leave the
                        // last published countries untouched.
                        _countries.value = it.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only the countries load reports a sign-in message; the two CMS loads
                        // just clear loading on this result.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Makes the same repository call as loadTopCmsBlock and differs only in which LiveData
     * receives the Success data.
     */
    fun loadSunbitCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _sunbitCMSBLock.value = it.data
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
                        // The top block and the Sunbit block stay independent, so loading one id
                        // never overwrites the other list.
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
