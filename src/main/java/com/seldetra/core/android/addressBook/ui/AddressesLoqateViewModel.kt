/*
 * Backs an address-entry screen with four independent requests: address search suggestions and the
 * details of a chosen suggestion come from LoqateRepository, while the country list and address
 * correction come from AddressBookRepository. Each request collects a flow of BaseResult and maps
 * it onto one shared loading flag plus a LiveData for its own success data. The usual sequence is
 * findAutocomplete while typing, then retrieveAutocompleteData with the id of the picked
 * suggestion. Because every request writes the same loading flag, whichever request finishes first
 * clears it, even while others are still running.
 */
package com.seldetra.core.android.addressBook.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.loqateFindResponseToLoqateAutocompleteItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Only the search suggestions are tracked and cancelled; the other three requests run side by side
 * if called again, and their results land in completion order.
 */
class AddressesLoqateViewModel(
    private val loqateRepository: LoqateRepository,
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {

    /**
     * Seeded with an empty list, so observers receive a value at once and a list that is never
     * null before the first search returns.
     */
    private val _autocompletePredicatedLiveData = MutableLiveData<List<AddressAutocompleteItem>>(emptyList())
    val autocompletePredicatedLiveData: LiveData<List<AddressAutocompleteItem>> get() = _autocompletePredicatedLiveData

    /**
     * Has no initial value, so observers get nothing until a retrieve succeeds.
     */
    private val _retrievedLoqateAddress = MutableLiveData<LoqateRetrieveItem>()
    val retrievedLoqateAddress: LiveData<LoqateRetrieveItem> get() = _retrievedLoqateAddress

    /**
     * Only setContainer writes this; findAutocomplete takes its container as a parameter and does
     * not read this value.
     */
    private val _container = MutableLiveData<String?>()
    val container: LiveData<String?> get() = _container

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> get() = _searchTerm

    /**
     * Set only to true, and only when correction fails; nothing in this class sets it back to
     * false.
     */
    private val _autoApplyUserAddress = MutableLiveData<Boolean>()
    val autoApplyUserAddress: LiveData<Boolean> get() = _autoApplyUserAddress

    private val _addressCorrectionLiveData = MutableLiveData<AddressCorrectionResponse>()
    val addressCorrectionLiveData: LiveData<AddressCorrectionResponse> get() = _addressCorrectionLiveData

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries: LiveData<List<CountryWithRegions>> get() = _countries

    /**
     * Written by getAddressCorrection before its request starts, so once a correction result
     * arrives this still holds the address that was sent, or null.
     */
    var userAddress: AddressBookItem? = null

    private var autocompleteJob: Job? = null

    fun findAutocomplete(inputText: String, container: String?) {
        // Set before the launch so the spinner shows in the same frame as the call, before the
        // flow emits Loading.
        _isLoading.value = true
        // Stops the previous search's collection, so a slower older response cannot overwrite
        // newer suggestions.
        autocompleteJob?.cancel()
        autocompleteJob = viewModelScope.launch {
            // Each call starts its own collection, and earlier ones are cancelled. Error results
            // leave the previous predictions in place.
            loqateRepository.getAutocompleteData(inputText, container).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Converts the raw find response into the item list the UI shows.
                        _autocompletePredicatedLiveData.value =
                            loqateFindResponseToLoqateAutocompleteItem(it.data)
                    }
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization ->{
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun retrieveAutocompleteData(addressLoqateId: String) {
        // No job is kept, so repeated selections each start a collector, and the last one to
        // succeed decides retrievedLoqateAddress.
        _isLoading.value = true
        viewModelScope.launch {
            loqateRepository.getAddressData(addressLoqateId).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _retrievedLoqateAddress.value = it.data
                    }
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
                }
            }
        }
    }

    /**
     * A failure leaves countries unchanged, so observers keep any earlier list.
     */
    fun loadMagentoCountries() {
        _isLoading.value = true
        viewModelScope.launch {
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _countries.value = it.data
                    }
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
                        // Of the four requests, only this one reports RequireAuthorization through
                        // the unauthorized message; the others only clear loading.
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun setContainer(container: String?) {
        this._container.value = container
    }

    fun setSearchTerm(term: String) {
        this._searchTerm.value = term
    }

    /**
     * Loading is switched on only for a non-null address, which starts the request. The address is
     * stored either way, including null.
     */
    fun getAddressCorrection(userAddress: AddressBookItem?) {
        // With a null address nothing is launched, so loading stays as it was.
        if (userAddress != null) this._isLoading.value = true
        this.userAddress = userAddress
        userAddress?.let {
            viewModelScope.launch {
                addressBookRepository.getCorrectedAddress(it).collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _addressCorrectionLiveData.value = it.data
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                            // continue without correction
                            _autoApplyUserAddress.value = true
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

}
