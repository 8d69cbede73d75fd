/*
 * Loads countries with their regions from AddressBookRepository into the countries LiveData, and
 * reports progress through the base class's _isLoading. loadMagentoCountries collects the
 * repository flow in viewModelScope and maps each BaseResult to a loading state; only Success
 * delivers data, and RequireAuthorization also posts a message to _unauthorized. isUpdate starts
 * false and nothing here changes it.
 */
package com.seldetra.core.android.addressBook.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.launch

class AddressBookListViewModel(
	private val addressBookRepository: AddressBookRepository,
) : CoroutinesViewModel() {

	//region properties

	private val _countries = MutableLiveData<List<CountryWithRegions>>()
	val countries: LiveData<List<CountryWithRegions>> = _countries

	private var _isUpdate = MutableLiveData(false)
	val isUpdate: LiveData<Boolean> = _isUpdate

	//endregion

	//region fetching data

	fun loadMagentoCountries() {
		// Set before the coroutine starts, so observers see loading at once; every result except
		// Loading clears it again.
		_isLoading.postValue(true)
		viewModelScope.launch {
			addressBookRepository.getCountries().collect { result ->
				when (result) {
					is BaseResult.Success -> {
						_isLoading.postValue(false)
						_countries.postValue(result.data)
					}
					is BaseResult.RequireAuthorization -> {
						_isLoading.postValue(false)
						_unauthorized.postValue("You need to sign in.")
					}
					is BaseResult.RequireAppUpdate -> {
						// Update and error results only clear the flag, so countries keeps its
						// previous value, if any.
						_isLoading.postValue(false)
					}
					is BaseResult.Error -> {
						_isLoading.postValue(false)
					}
					is BaseResult.Loading -> {
						_isLoading.postValue(true)
					}
				}
			}
		}
	}

	//endregion

}
