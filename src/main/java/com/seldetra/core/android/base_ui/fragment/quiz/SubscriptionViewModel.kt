/*
 * Loads the country list, with regions, from the address book repository and exposes it to the UI
 * as LiveData. The inherited loading flag and unauthorized message are updated along the way.
 * loadMagentoCountries launches a coroutine that collects the repository's stream of result
 * states. Every state updates the loading flag, but only Success publishes data to countries.
 */
package com.seldetra.core.android.base_ui.fragment.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.launch

class SubscriptionViewModel (
    private val addressBookRepository: AddressBookRepository
): CoroutinesViewModel() {

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries: LiveData<List<CountryWithRegions>> get() = _countries

    fun loadMagentoCountries() {
        // The flag is raised before the coroutine starts, so loading shows even before the first
        // result arrives.
        _isLoading.postValue(true)
        viewModelScope.launch{
            val addresses = addressBookRepository.getCountries()
            addresses.collect {result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.postValue(true)
                    }

                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
                        // postValue can be called off the main thread; if several values are
                        // posted before the main thread handles them, only the last is delivered.
                        _countries.postValue(result.data)
                    }

                    is BaseResult.Error -> {
                        _isLoading.postValue(false)
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.postValue(false)
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.postValue(false)
                        _unauthorized.postValue("You need to sign in.")
                    }
                }
            }
        }
    }

}
