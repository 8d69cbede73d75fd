/*
 * Holds the state for a store locator screen with a map and place search, exposing each value as
 * read-only LiveData over a private or internal MutableLiveData, plus two Compose state fields.
 * loadStoreLocator collects the repository's store stream and publishes successful lists and
 * sign-in prompts. The setters write autocomplete, location and filter values straight through.
 * Search text takes two paths: input changes at once, while each term goes into a conflated
 * channel that a coroutine started in init drains, filters and posts to termFlow.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.maps.android.compose.CameraPositionState
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.consignment.searchProduct.model.SearchInputEvent
import com.seldetra.core.android.store.model.Store
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StoreLocatorMainViewModel(
    private val storeRepository: StoreRepository
) : CoroutinesViewModel() {

    val autoCompletePrediction: LiveData<List<AutocompletePrediction>?>
        get() = _autoCompletePrediction
    val autocompleteToken: LiveData<AutocompleteSessionToken?>
        get() = _autocompleteToken
    val availableStores: LiveData<List<StoreLocatorItems>?>
        get() = _availableStores
    val currentLocation: LiveData<Location?>
        get() = _currentLocation
    val filterOptionSelect: LiveData<Boolean?>
        get() = _filterOptionSelect
    val filterOptions: LiveData<List<FilterOptionsForStoreLocator>?>
        get() = _filterOptions
    val filterResultKey: LiveData<String?>
        get() = _filterResultKey
    val internalCameraPositionState: LiveData<CameraPositionState?>
        get() = _internalCameraPositionState
    val searchedLocation: LiveData<LatLng?>
        get() = _searchedLocation
    val selectedStore: LiveData<Store?>
        get() = _selectedStore
    val termFlow: LiveData<String?>
        get() = _termFlow
    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh


    /**
     * Compose snapshot state, so composables reading input recompose when it changes; the private
     * setter leaves onSetSearchTerm as its only writer.
     */
    var input by mutableStateOf("")
        private set

    /**
     * Same pattern, written only through onSetMapPadding.
     */
    var mapPadding by mutableStateOf(0)
        private set

    fun loadStoreLocator() {
        viewModelScope.launch {
            // Collects until viewModelScope is cancelled; only Success and RequireAuthorization
            // change any state.
            storeRepository.loadStores().collect {
                when (it) {
                    is BaseResult.Error -> {}
                    is BaseResult.Loading -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {
                        _unauthorized.postValue("You need to sign in.")
                    }
                    is BaseResult.Success -> {
                        // postValue hands the list to the main thread whatever dispatcher the flow
                        // emits on; if several posts land before it runs, observers see only the
                        // last list.
                        _availableStores.postValue(it.data)
                    }
                }
            }
        }
    }

    fun onSetMapPadding(padding: Int) {
        mapPadding = padding
    }

    fun onSetSearchTerm(term: String) {
        // Set synchronously so the text field shows the keystroke before the term reaches
        // termFlow.
        input = term
        viewModelScope.launch {
            // With a CONFLATED channel send never suspends, and an unread event is replaced by the
            // newer one, so fast typing can skip intermediate terms.
            inputEvents.send(SearchInputEvent.Search(term))
        }
    }

    fun onSetSearchedLocation(latLng: LatLng?) {
        // Uses setValue, so these setters must run on the main thread; active observers are
        // notified before the call returns.
        _searchedLocation.value = latLng
    }

    fun setAutocompletePredictions(data: List<AutocompletePrediction>?) {
        _autoCompletePrediction.value = data
    }

    fun setAutocompleteToken(token: AutocompleteSessionToken?) {
        _autocompleteToken.value = token
    }

    fun setCurrentLocation(location: Location) {
        _currentLocation.value = location
    }

    fun setupFilterOption(resultKey: String, filterOptions: List<FilterOptionsForStoreLocator>) {
        // The options are stored before the select flag, so an observer reacting to
        // filterOptionSelect already reads the new list.
        _filterOptions.value = filterOptions
        _filterOptionSelect.value = true
        _filterResultKey.value = resultKey
    }


    // LiveData
    private val _filterResultKey: MutableLiveData<String?> = MutableLiveData()

    private val _autocompleteToken = MutableLiveData<AutocompleteSessionToken?>()
    private val _autoCompletePrediction = MutableLiveData<List<AutocompletePrediction>?>()

    private val _isPageRefresh = MutableLiveData<Boolean>(false)
    private val _selectedStore = MutableLiveData<Store?>()
    internal val _availableStores = MutableLiveData<List<StoreLocatorItems>?>()
    private val _currentLocation = MutableLiveData<Location?>()
    private val _searchedLocation = MutableLiveData<LatLng?>()
    private val _internalCameraPositionState = MutableLiveData<CameraPositionState?>()
    internal val _termFlow = MutableLiveData<String?>()
    /**
     * Must stay declared above the init block, or observeUserInputEvents would read it before it
     * is assigned.
     */
    private val inputEvents = Channel<SearchInputEvent>(Channel.CONFLATED)


    private val _filterOptionSelect = MutableLiveData<Boolean?>()
    private val _filterOptions = MutableLiveData<List<FilterOptionsForStoreLocator>?>()

    // Runs after all fields above are initialized.
    init {
        observeUserInputEvents()
    }


    private fun observeUserInputEvents() {
        viewModelScope.launch {
            inputEvents.receiveAsFlow().onEach { event ->
                when (event) {
                    is SearchInputEvent.Search -> {}
                }.also { it }
            }.distinctUntilChanged().collect {
                // Events equal to the one before them, by SearchInputEvent's equals, were already
                // dropped by distinctUntilChanged.
                when (it) {
                    is SearchInputEvent.Search -> {
                        val term = it.input
                        // A blank term, such as "" after clearing the field, is not posted, so
                        // termFlow keeps the last non-blank term.
                        if (term.isNotBlank()) {
                            _termFlow.postValue(term)
                        }
                    }
                }
            }
        }
    }
}
