/*
 * Backs a search autocomplete screen. Typed text is held in Compose state and also passed through
 * a conflated channel into the termFlow LiveData, while separate calls fetch trending queries,
 * suggestions, autocomplete products, a CMS block and search history from the two repositories.
 * Each load method launches a coroutine in viewModelScope, collects the repository flow and
 * publishes the Success data into one LiveData; the trending, autocomplete and CMS loads also
 * toggle _isLoading. This class never calls makeAutocomplete or loadSuggestAutocomplete from
 * termFlow, so the caller must trigger them. Saving or removing history reports its outcome
 * through historyUpdated.
 */
package com.seldetra.core.android.search.autocomplete

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.consignment.searchProduct.model.SearchInputEvent
import com.seldetra.core.android.networks.searchspring.SPAlternative
import com.seldetra.core.android.networks.searchspring.SPQuery
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.networks.searchspring.SPSuggested
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.model.SearchHistory
import com.seldetra.core.android.search.repo.SearchSpringRepository
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SPAutocompleteViewModel(
    private val spRepository: SearchSpringRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel(){
    /**
     * Held as Compose MutableState so that composables reading input recompose as soon as setInput
     * changes it.
     */
    private val inputState : MutableState<String> = mutableStateOf("")

    val input: String
        get() = inputState.value

    private fun setInput(term: String) {
        inputState.value = term
    }
    /**
     * Receives a term only after it has passed through the channel collector, so it trails input
     * by at least one dispatch.
     */
    private val _termFlow = MutableLiveData<String?>()

    val termFlow: LiveData<String?>
        get() = _termFlow

    private val _searchHistory = MutableLiveData<List<SearchHistory>>()
    val searchHistory: LiveData<List<SearchHistory>>
        get() = _searchHistory

    private val _trendingQuery = MutableLiveData<List<SPQuery>?>()
    val trendingQuery: LiveData<List<SPQuery>?>
        get() = _trendingQuery

    /**
     * Starts false. It takes the repository's boolean after a save, or whether the removal count
     * is non-zero after a remove.
     */
    private val _historyUpdated = MutableLiveData<Boolean>(false)
    val historyUpdated: LiveData<Boolean>
        get() = _historyUpdated

    /**
     * CONFLATED keeps only the newest unread event: if "s", "sh" and "sho" are sent before the
     * collector runs, only "sho" may reach termFlow.
     */
    private val inputEvents = Channel<SearchInputEvent>(Channel.CONFLATED)
    private val _suggestion = MutableLiveData<List<SPAlternative>?>()
    val suggestion: LiveData<List<SPAlternative>?>
        get() = _suggestion

    private val _suggestionQuery = MutableLiveData<SPSuggested?>()
    val suggestionQuery: LiveData<SPSuggested?>
        get() = _suggestionQuery

    private val _autocompleteProduct = MutableLiveData<List<SPResult>?>()
    val autocompleteProducts: LiveData<List<SPResult>?>
        get() = _autocompleteProduct

    /**
     * Becomes true only in loadSuggestion when the alternatives are null or empty. It is reset to
     * false only by onSetSearchTerm.
     */
    private val _noResultFound = MutableLiveData<Boolean>(false)
    val noResultFound: LiveData<Boolean>
        get() = _noResultFound

    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>?>()
    val topBlockListItem: LiveData<List<CMSBlockListItem>?>
        get() = _topBlockListItem

    /**
     * Has no initial value, so observers receive nothing until onSetIsOverlay is first called.
     */
    private var _isOverlay = MutableLiveData<Boolean>()
    val isOverlay: LiveData<Boolean>
        get() = _isOverlay

    init {
        observeUserInputEvents()
    }

    fun loadSearchHistory() {
        viewModelScope.launch {
            // Loading and Error emissions are ignored, so a failed load leaves the previously
            // shown history in place.
            spRepository.loadSearchHistory().collect {
                when (it) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                        _searchHistory.value = it.data
                    }
                    is BaseResult.Error -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun loadTrending() {
        // Trending
        _isLoading.value = true
        viewModelScope.launch {
            spRepository.loadTrending(6).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Only the queries from the trending section are published; a null
                        // trending section sets the list to null.
                        _trendingQuery.value = it.data.trending?.queries
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    else -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun loadSuggestion(searchTerm: String) {
        // A blank term returns without clearing anything; makeAutocomplete clears the lists for
        // blank input instead.
        if (searchTerm.isBlank()) {
            return
        }

        viewModelScope.launch {
            spRepository.loadSuggest(searchTerm, 5,5).collect {
                when (it) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {


                        // Null or empty alternatives clear both the suggestion and product lists
                        // and raise noResultFound. The other branch does not lower noResultFound.
                        if(it.data.alternatives.isNullOrEmpty()){
                            _suggestion.value = emptyList()
                            _autocompleteProduct.value = emptyList()
                            _noResultFound.value = true
                        } else {
                            _suggestion.value = it.data.alternatives
                        }

                        // Reassigns the list, so the final value is the alternatives, or an empty
                        // list when they are null. The suggested query is published even when it
                        // is null.
                        _suggestion.value = it.data.alternatives ?: emptyList()
                        _suggestionQuery.value = it.data.suggested


                    }
                    is BaseResult.Error -> {

                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun loadAutocomplete(suggestTerm: String) {
        if (suggestTerm.isBlank()) {
            return
        }
        _isLoading.value = true
        viewModelScope.launch {
            // On Success the product list is replaced with the results. An Error only clears the
            // loading flag and keeps the old products.
            spRepository.makeAutocompleteFlow(suggestTerm, 1, 6).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _autocompleteProduct.value = it.data.results
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    else -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }


    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            // Every outcome other than Success only clears _isLoading, so the previously loaded
            // block list stays visible.
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        val itemList = it.data
                        _topBlockListItem.value = itemList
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

    // load result of search suggest autocomplete
    fun loadSuggestAutocomplete(suggestTerm: String) {
        // call autocomplete api here...
        loadAutocomplete(suggestTerm)
    }


    fun onSetSearchTerm(term: String) {
        // postValue queues the reset for the main thread, so it lands after this call returns,
        // whereas setInput updates the Compose state at once.
        _noResultFound.postValue(false)
        setInput(term)
        viewModelScope.launch {
            // Sending to a conflated channel does not suspend; the coroutine only hands the event
            // to the collector started in init.
            inputEvents.send(SearchInputEvent.Search(term))

        }
    }
    /**
     * Uses postValue, so it may be called from a background thread.
     */
    fun onSetIsOverlay(isOverlay : Boolean){
        _isOverlay.postValue(isOverlay)
    }
    // call suggestion api here
    fun makeAutocomplete(searchTerm: String) {

        // input is empty, need to clear all other values related...
        if (searchTerm.isBlank()) {
            // Blank input clears the suggestion and product lists but leaves suggestionQuery and
            // noResultFound unchanged.
            _suggestion.postValue(emptyList())
            _autocompleteProduct.postValue(emptyList())
        } else {
            loadSuggestion(searchTerm)
        }

    }


    // save the term to search history
    fun saveSearchTerm(searchTerm: String) {
        // Blank terms are never written to the history.
        if (searchTerm.isBlank()) {
            return
        }
        viewModelScope.launch {
            spRepository.saveSearchHistoryItem(searchTerm).collect {
                when (it) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                        _historyUpdated.value = it.data
                    }
                    is BaseResult.Error -> {

                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun removeSearchTerm(searchTerm: String) {
        viewModelScope.launch {
            spRepository.removeSearchHistoryItem(searchTerm).collect {
                when (it) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                        // The count is compared with zero: removing one entry gives 1 and maps to
                        // true, while nothing removed gives 0 and maps to false.
                        _historyUpdated.value = it.data != 0
                    }
                    is BaseResult.Error -> {

                    }
                    else -> {
                    }
                }
            }
        }
    }



    @OptIn(FlowPreview::class)
    private fun observeUserInputEvents() {
        viewModelScope.launch {
            // The collector runs for the life of viewModelScope. It must start in init so that
            // events sent by onSetSearchTerm are consumed.
            inputEvents
                .receiveAsFlow()
                .onEach { event ->
                    when (event) {
                        is SearchInputEvent.Search -> {
                        }
                    }
                }
                .debounce { 0L }
                .collect { event ->
                    when (event) {
                        is SearchInputEvent.Search -> {
                            // Assigning .value needs the main thread; viewModelScope dispatches on
                            // Main by default, which allows this direct set.
                            _termFlow.value = event.input
                        }
                    }
                }
        }

    }


}
