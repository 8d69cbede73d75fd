/*
 * Backs an address entry form: Compose state fields hold each input with a matching error flag,
 * while LiveData fields expose lookup results and screen settings to observers. findAutocomplete
 * turns typed text into suggestions in autocompletePredicatedLiveData, and
 * retrieveAutocompleteData fetches the full address for a suggestion's id. getAddressCorrection
 * sends an entered address for correction and publishes either the corrected response or a signal
 * to apply the user's own address. loadMagentoCountries fills countries, which onSetCountry later
 * searches for the province list, so countries must load before a country choice can yield
 * regions. Coroutine work posts with postValue, while the plain setters assign value directly.
 */
package com.seldetra.core.android.addressBook.addressBookNew

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.AvailableRegion
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.loqateFindResponseToLoqateAutocompleteItem
import com.seldetra.core.android.common.network.model.main.RCData
import com.seldetra.core.android.common.network.model.main.RCTooltip
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both repositories arrive through the constructor; the loading flag and sign-in message are
 * written to _isLoading and _unauthorized, which come from the base class.
 */
class AddressNewViewModel(
    private val loqateRepository: LoqateRepository,
    private val addressBookRepository: AddressBookRepository,
) : CoroutinesViewModel() {

    /**
     * Starts as an empty list, so observers see no suggestions instead of null before the first
     * search, and each successful search replaces the whole list.
     */
    private val _autocompletePredicatedLiveData = MutableLiveData<List<AddressAutocompleteItem>>(emptyList())
    val autocompletePredicatedLiveData: LiveData<List<AddressAutocompleteItem>>
        get() = _autocompletePredicatedLiveData

    private val _retrievedLoqateAddress = MutableLiveData<LoqateRetrieveItem?>()
    val retrievedLoqateAddress: LiveData<LoqateRetrieveItem?>
        get() = _retrievedLoqateAddress

    private val _container = MutableLiveData<String?>()
    val container: LiveData<String?>
        get() = _container

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String>
        get() = _searchTerm

    /**
     * Holds the last address passed to getAddressCorrection, even when that argument was null, so
     * it always matches the most recent correction request.
     */
    var userAddress: AddressBookItem? = null

    private val _autoApplyUserAddress = MutableLiveData<Boolean?>()
    val autoApplyUserAddress: LiveData<Boolean?>
        get() = _autoApplyUserAddress

    private val _addressCorrectionLiveData = MutableLiveData<AddressCorrectionResponse?>()
    val addressCorrectionLiveData: LiveData<AddressCorrectionResponse?>
        get() = _addressCorrectionLiveData

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries: LiveData<List<CountryWithRegions>>
        get() = _countries

    private val _isUpdate = MutableLiveData(false)
    val isUpdate: LiveData<Boolean>
        get() = _isUpdate

    private val _editableAddressBookItem = MutableLiveData<AddressBookItem?>()
    val editableAddressBookItem: LiveData<AddressBookItem?>
        get() = _editableAddressBookItem

    private val _firstProvinceUpdate = MutableLiveData(true)
    val firstProvinceUpdate: LiveData<Boolean>
        get() = _firstProvinceUpdate

    private val _countryPositionForUpdate = MutableLiveData(0)
    val countryPositionForUpdate: LiveData<Int>
        get() = _countryPositionForUpdate

    private val _addressForSave = MutableLiveData<AddressBookItem?>()
    val addressForSave: LiveData<AddressBookItem?>
        get() = _addressForSave

    private val _addressType = MutableLiveData(0)
    val addressType: LiveData<Int>
        get() = _addressType

    private val _source = MutableLiveData(0)
    val source: LiveData<Int>
        get() = _source

    private val _isAutocompleteEnable = MutableLiveData(false)
    val isAutocompleteEnable: LiveData<Boolean>
        get() = _isAutocompleteEnable

    private val _autoCompleteScrolled = MutableLiveData(false)
    val autoCompleteScrolled: LiveData<Boolean>
        get() = _autoCompleteScrolled

    private val _addressAutocompleteItems = MutableLiveData<List<AddressAutocompleteItem>>()
    val addressAutocompleteItems: LiveData<List<AddressAutocompleteItem>>
        get() = _addressAutocompleteItems

    private val _availableCountries = MutableLiveData<List<String>?>()
    val availableCountries: LiveData<List<String>?>
        get() = _availableCountries

    private val _availableProvinces = MutableLiveData<List<AvailableRegion>?>()
    val availableProvinces: LiveData<List<AvailableRegion>?>
        get() = _availableProvinces

    private val _tooltips = MutableLiveData<List<RCTooltip>?>()
    val tooltips: LiveData<List<RCTooltip>?>
        get() = _tooltips

    /**
     * Form fields are Compose state with private setters, so only the onSet methods below write
     * them and any composable reading them recomposes when they change.
     */
    var firstName by mutableStateOf("")
        private set

    var lastName by mutableStateOf("")
        private set

    var email by mutableStateOf("")
        private set

    var addressLine1 by mutableStateOf("")
        private set

    var addressLine2 by mutableStateOf("")
        private set

    var city by mutableStateOf("")
        private set

    var country by mutableStateOf("")
        private set

    var zipCode by mutableStateOf("")
        private set

    var stateProvince by mutableStateOf("")
        private set

    var phoneNumber by mutableStateOf("")
        private set

    var isDefaultShippingAddress by mutableStateOf(false)
        private set

    var isDefaultBillingAddress by mutableStateOf(false)
        private set

    /**
     * Error flags start false; each error method raises one and the matching text setter lowers it
     * again, so an error shows only until the user edits that field.
     */
    var firstNameError by mutableStateOf(false)
        private set

    var lastNameError by mutableStateOf(false)
        private set

    var emailError by mutableStateOf(false)
        private set

    var addressLine1Error by mutableStateOf(false)
        private set

    var cityError by mutableStateOf(false)
        private set

    var countryError by mutableStateOf(false)
        private set

    var zipCodeError by mutableStateOf(false)
        private set

    var stateProvinceError by mutableStateOf(false)
        private set

    var phoneNumberError by mutableStateOf(false)
        private set

    /**
     * Keeps the running autocomplete collection so the next findAutocomplete call can cancel it.
     */
    private var autocompleteJob: Job? = null

    /**
     * Each call launches its own collection, and an earlier search is cancelled first.
     */
    fun findAutocomplete(inputText: String, container: String?) {
        // Cancelling first means a slow response to an older query cannot post after, and
        // overwrite, the suggestions for newer input.
        autocompleteJob?.cancel()
        autocompleteJob = viewModelScope.launch {
            loqateRepository.getAutocompleteData(inputText, container).collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        // Only Success changes the list; on loading, error or the other results
                        // the previous suggestions stay in place.
                        _autocompletePredicatedLiveData.postValue(
                            loqateFindResponseToLoqateAutocompleteItem(result.data)
                        )
                    }

                    is BaseResult.Loading -> {

                    }

                    is BaseResult.Error -> {
                    }

                    is BaseResult.RequireAppUpdate -> {

                    }

                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    /**
     * Only a non-null address starts work; a null argument still clears userAddress but leaves the
     * loading flag untouched and launches nothing. Each call starts a new collection without
     * cancelling earlier ones.
     */
    fun getAddressCorrection(userAddress: AddressBookItem?) {
        if (userAddress != null) _isLoading.postValue(true)
        this.userAddress = userAddress
        userAddress?.let {
            viewModelScope.launch {
                addressBookRepository.getCorrectedAddress(userAddress).collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            _isLoading.postValue(false)
                            _addressCorrectionLiveData.postValue(
                                result.data
                            )
                        }

                        is BaseResult.Error -> {
                            _isLoading.postValue(false)
                            // A failed correction emits true here instead of a corrected response;
                            // the entered address remains in userAddress for observers to apply.
                            _autoApplyUserAddress.postValue(true)
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.postValue(false)
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoading.postValue(false)
                        }
                        is BaseResult.Loading -> {
                            // Loading can arrive after the flag was already set above; setting it
                            // again keeps it true until a terminal result clears it.
                            _isLoading.postValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every result other than Loading clears the loading flag, so the indicator cannot stay on
     * after any outcome; only RequireAuthorization also posts a sign-in message.
     */
    fun loadMagentoCountries() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            addressBookRepository.getCountries().collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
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
                    is BaseResult.Loading -> {
                        _isLoading.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * The full address for the given id lands in retrievedLoqateAddress on Success, and other
     * outcomes post nothing. Earlier calls are not cancelled, so overlapping ones post in whatever
     * order they finish.
     */
    fun retrieveAutocompleteData(addressLoqateId: String) {
        viewModelScope.launch {
            loqateRepository.getAddressData(addressLoqateId).collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _retrievedLoqateAddress.postValue(
                            result.data
                        )
                    }

                    is BaseResult.Error -> {
                    }

                    is BaseResult.RequireAppUpdate -> {

                    }

                    is BaseResult.RequireAuthorization -> {

                    }

                    is BaseResult.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * Assigning value directly means this and the other plain setters must run on the main thread,
     * unlike the coroutine paths above that use postValue.
     */
    fun onSetAvailableCountries(availableCountries: List<String>) {
        _availableCountries.value = availableCountries
    }

    fun onSetAvailableProvince(availableProvinces: List<AvailableRegion>) {
        _availableProvinces.value = availableProvinces
    }

    fun onSetFirstName(text: String) {
        firstName = text
        firstNameError = false
    }

    fun onSetFistNameError() {
        firstNameError = true
    }

    fun onSetLastName(text: String) {
        lastName = text
        lastNameError = false
    }

    fun onSetLastNamError() {
        lastNameError = true
    }

    fun onSetEmail(text: String) {
        email = text
        emailError = false
    }

    fun onSetEmailError() {
        emailError = true
    }

    fun onSetFirstAddressLine(text: String) {
        addressLine1 = text
        addressLine1Error = false
    }

    fun onSetFirstAddressLineError() {
        addressLine1Error = true
    }

    fun onSetSecondAddressLine(text: String) {
        addressLine2 = text
    }

    fun onSetCity(text: String) {
        city = text
        cityError = false
    }

    fun onSetCityError() {
        cityError = true
    }

    fun onSetCountry(text: String) {
        country = text
        // Changing country clears the chosen province and its error, since a region from the old
        // country need not exist in the new one.
        stateProvince = ""
        stateProvinceError = false
        countryError = false
        // Matches the full English name exactly, case included. With countries loaded, "Canada"
        // selects that entry's regions, while "canada", or any call before loadMagentoCountries
        // succeeds, finds nothing and sets the province list to null.
        _availableProvinces.value = _countries.value?.firstOrNull { it.country.fullNameEnglish == text }?.availableRegions
    }

    fun onSetCountryError() {
        countryError = true
    }

    fun onSetZipCode(text: String) {
        zipCode = text
        zipCodeError = false
    }

    fun onSetZipCodeError() {
        zipCodeError = true
    }

    fun onSetStateProvince(text: String) {
        stateProvince = text
        stateProvinceError = false
    }

    fun onSetStateProvinceError() {
        stateProvinceError = true
    }

    fun onSetPhoneNumber(text: String) {
        phoneNumber = text
        phoneNumberError = false
    }

    fun onSetPhoneNumberError() {
        phoneNumberError = true
    }

    /**
     * The default shipping and billing flags have no error state and are stored as given.
     */
    fun onSetIsDefaultShippingAddress(isDefaultShippingAddress: Boolean) {
        this.isDefaultShippingAddress = isDefaultShippingAddress
    }

    fun onSetIsDefaultBillingAddress(isDefaultBillingAddress: Boolean) {
        this.isDefaultBillingAddress = isDefaultBillingAddress
    }

    /**
     * container and searchTerm are only stored here; findAutocomplete takes its query and
     * container as arguments instead of reading these.
     */
    fun setContainer(container: String?) {
        _container.value = container
    }

    fun setSearchTerm(term: String) {
        _searchTerm.value = term
    }

    fun setIsUpdate(isUpdate: Boolean) {
        _isUpdate.value = isUpdate
    }

    /**
     * Storing an item here does not fill the form fields; those change only through the onSet
     * methods.
     */
    fun setEditableAddressBookItem(address: AddressBookItem?) {
        _editableAddressBookItem.value = address
    }

    fun setFirstProvinceUpdate(value: Boolean) {
        _firstProvinceUpdate.value = value
    }

    fun setCountryPositionForUpdate(value: Int) {
    }

    fun setAddressForSave(addressForSave: AddressBookItem?) {
        _addressForSave.value = addressForSave
    }

    /**
     * addressType and source start at 0 and are stored as given, with no range check.
     */
    fun setAddressType(value: Int) {
        _addressType.value = value
    }

    fun setSource(value: Int) {
        _source.value = value
    }

    fun setAutoCompleteEnable(isEnable: Boolean) {
        _isAutocompleteEnable.value = isEnable
    }

    fun setAutoCompleteScrolled(autoCompleteScrolled: Boolean) {
        _autoCompleteScrolled.value = autoCompleteScrolled
    }

    /**
     * A null config sets tooltips to null instead of keeping the previous list.
     */
    fun setMagentoConfig(value: RCData?) {
        _tooltips.value = value?.tooltips
    }
}
