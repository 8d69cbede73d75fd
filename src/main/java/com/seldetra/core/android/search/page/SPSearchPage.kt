/*
 * Renders a product search screen with a toolbar view, loading and empty states, a search bar, an
 * optional selected-store chip and a two-column grid of paged results. Results flow from
 * viewModel.data through collectAsLazyPagingItems into the grid. Each cell shows a plain card, or
 * a pager of up to four images with a swatch indicator when the item has swatches. Clicks and
 * searches leave through the callback parameters, while input text and store-filter changes go
 * back to SPSearchViewModel. A trailing effect asks the view model to redirect when the single
 * remaining result's SKU equals the query, ignoring case.
 */
package com.seldetra.core.android.search.page

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.products.productCatalog.ProductCatalogSelectedStore
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.spResultToBaseProduct
import com.seldetra.core.android.product.ui.SearchProductItem
import com.seldetra.core.android.search.autocomplete.SearchBarWithButton
import com.seldetra.core.android.search.search.SPSearchViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The callbacks pass actions out. onSelectProduct receives a SKU, or an empty string when the SKU
 * is null. onDoSearch receives the search bar's submitted text. uiConfig is read only for the
 * search bar's placeholder.
 */
@Composable
fun SPSearchPage(
    modifier: Modifier = Modifier,
    viewModel: SPSearchViewModel,
    onBack: () -> Unit,
    onSelectProduct: ((String) -> Unit),
    setupBackToolbarDefaults: ((SSToolbar) -> Unit),
    onDoSearch: ((String) -> Unit),
    onSelectStore: (() -> Unit),
    uiConfig: UIConfig
) {

    // Reading loadState and itemCount from this object below makes the screen recompose as pages
    // load or the query refreshes.
    val products = viewModel.data.collectAsLazyPagingItems()
    val isLoading = viewModel.isLoading().observeAsState()

    val focusRequester = remember { FocusRequester() }
    // Mirrors the search bar's focus through onFocusChanged and is fed back into
    // SearchBarWithButton, so the bar can show its focused state.
    var isFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    val isSystemInDarkMode = isSystemInDarkTheme()

    // Only the empty-results message uses this colour. The grid and its cells stay white in both
    // themes.
    val textColor = if (isSystemInDarkMode) Color.White else Color.Black

    val storeList = viewModel.filterOptions.observeAsState()
    // Picks the last filter option that is a store availability filter, then the last of its
    // values whose active flag is true. For example, values A(active), B(inactive) and C(active)
    // give C. The result is null when options have not arrived, no store filter exists or no value
    // is active, and then the store chip is hidden.
    val selectedStore = storeList.value
        ?.lastOrNull { it.isStoreAvailabilityFilter() }?.values?.lastOrNull { it.active == true }

    Column(modifier = modifier
        .fillMaxSize()) {

        // The classic toolbar view is built once with the ToolbarStyle theme wrapped around the
        // context. update then hands it to setupBackToolbarDefaults for configuration.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )

        // Shown during a refresh load, such as the first page of a query, above the search bar and
        // not in place of the grid.
        if (products.loadState.refresh is LoadState.Loading) {
            CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // All three conditions must hold: prepend is idle, prepend has reached its end and no
        // items are loaded. Only then does the empty message appear.
        if (products.loadState.prepend is LoadState.NotLoading &&
            products.loadState.prepend.endOfPaginationReached &&
            products.itemCount == 0
        ) {
            Text(modifier = Modifier.fillMaxWidth(), text = "Sorry, no products found.", color = textColor)
        }
        // Arguments are positional. One lambda writes typed text to viewModel.onSetInput, one
        // clears focus and one forwards the text to onDoSearch. The keyboard's action key is set
        // to Search.
        SearchBarWithButton(
            Modifier
                .padding(top = 5.dp, bottom = 5.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            viewModel.input,
            "Search on ${uiConfig.appInternalName}",
            { viewModel.onSetInput(it) },
            { focusManager.clearFocus() },
            { onDoSearch(it) },
            isFocused,
            KeyboardOptions(imeAction = ImeAction.Search)
        )

        // Shown only when an active store value was found. Its first callback clears the store
        // filter through the view model, and the second opens store selection through
        // onSelectStore.
        if (selectedStore != null) {
            ProductCatalogSelectedStore(
                Modifier.fillMaxWidth(),
                true,
                selectedStore.value,
                { viewModel.resetStoreFilter() },
                onSelectStore
            )
        }

        // Created outside the grid so isScrollInProgress can be read by the AnimatedVisibility
        // above the grid as well as by the grid itself.
        val gridState = rememberLazyGridState()

        AnimatedVisibility(visible = !gridState.isScrollInProgress) {
        }

        // Two fixed columns with no content padding. The spacing comes from each cell's own
        // padding.
        LazyVerticalGrid(
            modifier = Modifier.background(Color.White),
            columns = GridCells.Fixed(2),
            state = gridState,
            contentPadding = PaddingValues(0.dp)
        ) {
            // One cell per index known to the paging items. Indexing products[index] may return
            // null for a not-yet-loaded placeholder, and the paging library also uses that access
            // to trigger loading further pages.
            items(products.itemCount) { index ->
                val pro = products[index]
                val swatches = pro?.swatches
                // Placeholders and products without swatches share this plain card path, so
                // spResultToBaseProduct is called with a possibly null product here.
                if (pro == null || swatches.isNullOrEmpty())
                    Column(modifier = Modifier.background(Color.White)) {
                        SearchProductItem(
                            modifier = Modifier
                                .background(Color.White)
                                .wrapContentHeight()
                                .clickable {
                                    // Clicks on placeholder cells do nothing. A product with a
                                    // null SKU is opened with an empty string.
                                    if (pro != null) onSelectProduct(pro.sku.orEmpty())
                                }
                                .padding(horizontal = 5.dp),
                            product = spResultToBaseProduct(pro),
                            swatch = null,
                            padding = 5.dp
                        )
                        Spacer(modifier = Modifier.size(38.dp))
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth()
                                .height(1.dp),
                            color = Color.LightGray
                        )
                    }
                else {
                    // Caps the pager at four pages. Six swatches give four pages and two swatches
                    // give two, so every page index stays inside the swatches list.
                    val coerceSWatchSize = swatches.size.coerceAtMost(4)
                    // Stays true until the user swipes the pager away from the first page.
                    var isInit by remember { mutableStateOf(true) }
                    val pagerState = rememberPagerState(pageCount = { coerceSWatchSize })

                    Column(modifier = Modifier
                        .clickable {
                            // Opens the SKU of the swatch at the current page. On page 0 it opens
                            // pro.sku, like the indicator's callback below.
                            if (pagerState.currentPage == 0) onSelectProduct(pro.sku.orEmpty())
                            else swatches.getOrNull(pagerState.currentPage)?.let {
                                onSelectProduct(it.sku.orEmpty())
                            }
                        }
                        .background(Color.White)) {

                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 5.dp),
                            contentPadding = PaddingValues(horizontal = 0.dp),
                        ) { indx ->
                            val swatchItem = swatches[indx]
                            // Page 0 shows the product's own image instead of swatches[0]'s
                            // thumbnail. Every other page shows that swatch's thumbnail, so the
                            // first swatch's thumbnail is never displayed.
                            val imgToShow =
                                if (indx == 0) pro.imageUrl else swatchItem.thumbnailUrl
                            // Size.ORIGINAL loads the image at full resolution, and a gray painter
                            // fills the 250dp box until it arrives.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(imgToShow)
                                    .size(Size.ORIGINAL)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .size(250.dp)
                                    .background(Color.White),
                                placeholder = ColorPainter(Color.Gray),
                                contentScale = ContentScale.Fit
                            )
                        }
                        // Follows the same page rule as the cell click. On page 0 no swatch is
                        // passed, so the item text describes the base product.
                        val selectedSwatch = if (pagerState.currentPage == 0) null
                        else swatches.getOrNull(pagerState.currentPage)
                        SearchProductItem(
                            Modifier.wrapContentHeight(),
                            spResultToBaseProduct(pro),
                            false,
                            selectedSwatch,
                            5.dp
                        )
                        // The indicator shares pagerState with the pager, takes two 35dp sizes and
                        // a 2dp value, and receives isInit. Its trailing callback always opens the
                        // base product's SKU.
                        SPSwatchIndicator(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 4.dp),
                            pro,
                            swatches,
                            pagerState,
                            35.dp,
                            35.dp,
                            2.dp,
                            isInit
                        ) {
                            onSelectProduct(pro.sku.orEmpty())
                        }
                        Spacer(modifier = Modifier.size(3.dp))
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp),
                            color = Color.LightGray
                        )

                        // Keyed on pagerState, so it starts once per cell composition. It sets
                        // isInit to false the first time the current page becomes non-zero.
                        // Swiping back to page 0 does not set it to true again.
                        LaunchedEffect(pagerState) {
                            snapshotFlow { pagerState.currentPage }
                                .distinctUntilChanged()
                                .filter { it != 0 }
                                .collect {
                                    isInit = false
                                }
                        }
                    }
                }
            }
        }


    }

    // Redirect straight to the product when the only result's SKU matches the query.
    LaunchedEffect(products.itemCount, products.loadState.refresh) {
        // Runs again when the item count or the refresh state changes. It acts only after the refresh has finished
        // and exactly one result is left.
        if (products.loadState.refresh is LoadState.NotLoading && products.itemCount == 1) {
            // The single item can still be a null placeholder, in which case no redirect happens.
            val singleItem = products[0]
            singleItem?.let {
                // Both the SKU and the current input are uppercased before comparing. An input of
                // "ab12" with SKU "AB12" therefore matches, while a null SKU is skipped.
                it.sku?.let { sku ->
                    if (sku.uppercase().contentEquals(viewModel.input.uppercase())) {
                        // The page does not navigate here; it only passes the SKU to the view
                        // model, which acts on the redirect.
                        viewModel.onSetProductRedirect(sku)
                    }
                }
            }
        }
    }


}

/**
 * Composes only an empty Surface and does not render SPSearchPage.
 */
@Composable
fun SPSearchPreview() {
    Surface() {
    }
}
