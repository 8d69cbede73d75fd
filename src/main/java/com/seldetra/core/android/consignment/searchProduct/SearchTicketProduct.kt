/*
 * A product search page that puts a search bar above a paged list taken from the view model's data
 * flow. Typed terms go to onMakeSearch, the bar's button calls onClosePage, and a tapped row is
 * converted to a BaseProduct and passed to onSelectProduct. A progress bar shows while the list
 * refreshes, and a no-results message shows once paging has ended with zero items. Focus is sent
 * to the search bar after the page enters composition.
 */
package com.seldetra.core.android.consignment.searchProduct

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.productItemToBaseProduct
import com.seldetra.core.android.search.autocomplete.AutocompleteProductItem
import com.seldetra.core.android.search.autocomplete.SearchBarWithButton

import kotlinx.coroutines.job

import theme.AppTheme

/**
 * Uses the composition's view model, no-op callbacks and no close button.
 */
@Preview
@Composable
fun SearchProductPreview() {
    AppTheme {
        SearchTicketProductPage(
            searchProductViewModel = viewModel(),
            onClosePage = {

            },
            onMakeSearch = {

            },
            onSelectProduct = {

            },
            isShowClose = false
        )
    }
}

@Composable
fun SearchTicketProductPage(
    modifier: Modifier = Modifier,
    searchProductViewModel: SearchProductViewModel,
    onClosePage: () -> Unit,
    onMakeSearch: (String) -> Unit,
    onSelectProduct: (BaseProduct) -> Unit,
    isShowClose: Boolean
) {
    // The paging items are read as state, so changes to loadState and itemCount recompose the
    // indicator, message and list below.
    val products = searchProductViewModel.data.collectAsLazyPagingItems()
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // bar is the same one the effect later focuses.
    val focusRequester = remember { FocusRequester() }
    val dividerColor = Color(0xFFB7B7B7)
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier
    ) {
        SearchBarWithButton(
            modifier = Modifier
                .padding(top = 8.dp)
                .focusRequester(focusRequester),
            term = searchProductViewModel.input,
            label = "",
            onMakeAutocomplete = onMakeSearch,
            onClickButton = onClosePage,
            showClose = isShowClose
        )
        if (products.loadState.refresh is LoadState.Loading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Checking itemCount alone is not enough, because the list is also empty before the first
        // page arrives; requiring append to be idle with the end reached keeps the message hidden
        // while more pages may still load.
        if (products.loadState.append is LoadState.NotLoading
            && products.loadState.append.endOfPaginationReached
            && products.itemCount == 0
        ) {
            Text(
                modifier = Modifier.fillMaxSize(),
                text = "Sorry, no products found.",
                color = textColor
            )
        }
        LazyColumn(
            modifier = Modifier.background(Color.White),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Reading products[index] can make paging fetch more pages; a null placeholder returns
            // early, so that row shows neither a product nor a divider.
            items(count = products.itemCount) { index ->
                val item = products[index] ?: return@items
                val product = productItemToBaseProduct(item)
                // The row's clickable and the item's own onSelectProduct both lead to the same
                // caller callback with the converted product.
                AutocompleteProductItem(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .clickable { onSelectProduct(product) },
                    product = product,
                    onSelectProduct = onSelectProduct
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 3.dp),
                    thickness = 1.dp,
                    color = dividerColor
                )
            }
        }
        // Keyed on Unit, the effect starts once each time the page enters composition; the body
        // does nothing else, so the job completes at once and the focus request runs after the
        // focusRequester modifier is in place.
        LaunchedEffect(Unit) {
            // Request focus for the search bar once this effect's job has completed
            coroutineContext.job.invokeOnCompletion {
                focusRequester.requestFocus()
            }
        }
    }
}
