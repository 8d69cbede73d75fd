/*
 * The view model turns typed search text into a paged product result stream. onSetSearchTerm
 * stores the text for the UI and queues a Search event on a conflated channel. A coroutine started
 * at construction reads those events and pushes non-blank terms into termFlow, which rebuilds a
 * pager of ten-item pages. A separate LiveData flag holds whether the close button is enabled.
 */
package com.seldetra.core.android.consignment.searchProduct

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.consignment.searchProduct.model.MagentoSearchProductSource
import com.seldetra.core.android.consignment.searchProduct.model.SearchInputEvent
import com.seldetra.core.android.product.repo.ProductRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchProductViewModel(
    private val productRepository: ProductRepository
): CoroutinesViewModel() {

    /**
     * Set only through onSetEnableBtnClose, and it has no value until the first call.
     */
    private val _closeEnabled = MutableLiveData<Boolean>()
    val closeEnabled: LiveData<Boolean>
        get() = _closeEnabled

    /**
     * Starts empty, so a pager for the empty term is built as soon as data is collected, before
     * any search.
     */
    val termFlow = MutableStateFlow("")

    // A new pager is created for every search term; the previous one is cancelled.
    val data = termFlow
        .flatMapLatest { term ->
            Pager(
                PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10,
                )
            ) {
                MagentoSearchProductSource(productRepository, term)
            }.flow
        }.cachedIn(viewModelScope)

    var input by mutableStateOf("")
        private set

    /**
     * CONFLATED keeps only the latest unread event, so fast typing can skip intermediate terms
     * before the collector reads them.
     */
    private val inputEvents = Channel<SearchInputEvent>(Channel.CONFLATED)

    init {
        observeUserInputEvents()
    }

    private fun observeUserInputEvents() {
        viewModelScope.launch {
            inputEvents
                .receiveAsFlow()
                .onEach { inputEvent ->
                    when(inputEvent) {
                        is SearchInputEvent.Search -> Unit
                    }
                }
                .collect { event: SearchInputEvent ->
                    when(event) {
                        is SearchInputEvent.Search -> {
                            // Blank input such as "  " is dropped, so earlier results stay shown.
                            // StateFlow ignores a value equal to the current one, so repeating a
                            // term does not rebuild the pager.
                            if (event.input.isNotBlank()) {
                                termFlow.value = event.input
                            }
                        }
                    }
                }
        }
    }


    fun onSetEnableBtnClose(enable: Boolean){
        _closeEnabled.value = enable
    }

    fun onSetSearchTerm(term: String){
        this.input = term
        viewModelScope.launch {
            inputEvents.send(SearchInputEvent.Search(term))
        }
    }
}
