/*
 * Renders the search filter sheet from the LiveData of SPSearchFilterViewModel: a header with
 * Reset, toggles for store availability and fast shipping, a card for the selected store, and one
 * collapsible group for each remaining facet, with an apply button pinned to the bottom.
 * observeAsState turns each LiveData into Compose state, so any change in the view model
 * recomposes the page. Taps go either to the caller's callbacks or straight to view model methods.
 * Which groups are expanded is held in the view model as a set of facet labels, so it persists
 * across recompositions.
 */
package com.seldetra.core.android.search.search.filter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.fragment.products.productFilter.FilterTitleLine
import com.seldetra.core.android.base_ui.fragment.products.productFilter.InAppStoreFilter
import com.seldetra.core.android.base_ui.fragment.products.productFilter.StoreItemForFilter
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPValue
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore

/**
 * The page reads data only from the view model and passes no state back up. Each facet/value tap
 * goes out through onClickFilterItem, while the callbacks for reset, apply and store picking leave
 * the actual filtering to the caller.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun SPFilterPage(
    modifier: Modifier = Modifier,
    viewModel: SPSearchFilterViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit,
    onClickFilterItem: (SPFacet, SPValue) -> Unit,
    onOpenSelectStoreForFilter: (SPFacet) -> Unit,
    onAcceptStoreFilterResult: (StoreLocatorItems) -> Unit,
) {
    // Each of these is null until its LiveData has emitted a value, which is why every use below
    // either handles null or falls back to a default.
    val filterOptions by viewModel.filterOptions.observeAsState()
    val productCount by viewModel.productCount.observeAsState()
    val isLoading by viewModel.isFilterLoading.observeAsState()
    val selectedStoreCode by viewModel.selectedStoreCode.observeAsState()
    val allStoreFilterOptions by viewModel.storeFilerOptions.observeAsState()
    val allStores by viewModel.availableStores.observeAsState()
    val fastShippingFilerOptions by viewModel.fastShippingFilerOptions.observeAsState()

    val selectedStoreData = allStores?.lastOrNull { it.storeCode == selectedStoreCode }

    // Non-null only while some value of a store-availability facet is active. If several facets or
    // values match, the last one wins. This value sets the store toggle's state and decides
    // whether the store card is shown.
    val selectedStoreFilter = filterOptions?.lastOrNull { it.isStoreAvailabilityFilter() }?.values?.lastOrNull { it.active == true }
    // Same lookup as above for the fast-shipping facet; it sets the fast-shipping toggle's state.
    val selectedFastShippingFilter = filterOptions?.lastOrNull { it.isFastShipping() }?.values?.lastOrNull { it.active == true }

    // The two header texts below use this value as their text colour: white in dark theme, black
    // otherwise.
    val bgColor =
        if (isSystemInDarkTheme()) {
            Color.White
        } else {
            Color.Black
        }

    // number of values shown in a collapsed filter group
    val showMoreProductCount = 8

    Box(modifier = modifier) {
        Text(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 8.dp),
            text = "Filters",
            fontSize = 16.sp,
            color = bgColor
        )
        // The outer padding places the text; the inner padding after clickable enlarges the touch
        // target by 8dp on every side.
        Text(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 16.dp)
                .clickable { onResetFilter() }
                .padding(8.dp),
            text = "Reset",
            fontSize = 14.sp,
            color = bgColor,
            textAlign = TextAlign.Center
        )

        // A null isLoading counts as not loading, so the facet list is shown before the flag ever
        // emits.
        if (isLoading == true) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        } else {
            // This set holds the labels of the expanded facet groups; it is observed only while
            // the list is on screen.
            val searchedList by viewModel.showMoreItems.observeAsState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 8.dp, top = 40.dp, end = 8.dp, bottom = 80.dp)
            ) {
                // True when any store-availability facet has at least one value; a facet with no
                // values hides the toggle.
                val haveStoreAvailable = filterOptions?.lastOrNull {
                    it.isStoreAvailabilityFilter() && !it.values.isNullOrEmpty()
                } != null
                val haveFastShipping = filterOptions?.lastOrNull {
                    it.isFastShipping() && !it.values.isNullOrEmpty()
                } != null
                // The toggle row and the store card share one lazy item, so they scroll away
                // together above the sticky facet headers.
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (haveStoreAvailable) {
                            InAppStoreFilter(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(horizontal = 8.dp),
                                selectedStoreFilter != null,
                                { isSelected ->
                                    if (isSelected) {
                                        // Tapping a toggle that is already on clears the store
                                        // option in the view model.
                                        viewModel.onResetFilterStoreOption()
                                    } else {
                                        // When the toggle is turned on, the user's saved store is
                                        // applied directly only if it exists in allStores and its
                                        // trimmed name matches a value of the store facet,
                                        // ignoring case; for example, a saved store named "Main St
                                        // " matches a facet value "main st". In every other case
                                        // the store picker opens.
                                        val myStoreCode = UserStore.getMyStoreCode()
                                        if (!myStoreCode.isNullOrBlank()) {
                                            val myStore = allStores?.lastOrNull { it.storeCode == myStoreCode }
                                            val myStoreFilterValue = filterOptions
                                                ?.lastOrNull { it.isStoreAvailabilityFilter() }
                                                ?.values
                                                ?.lastOrNull {
                                                    it.value?.trim().equals(myStore?.storeName?.trim(), ignoreCase = true)
                                                }
                                            if (myStoreFilterValue != null && myStore != null) {
                                                onAcceptStoreFilterResult(myStore)
                                            } else {
                                                // If the store facet has not emitted yet, the tap
                                                // does nothing.
                                                allStoreFilterOptions?.let { onOpenSelectStoreForFilter(it) }
                                            }
                                        } else {
                                            allStoreFilterOptions?.let { onOpenSelectStoreForFilter(it) }
                                        }
                                    }
                                }
                            )
                        }
                        if (haveFastShipping) {
                            InAppStoreFilter(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(horizontal = 8.dp),
                                selectedFastShippingFilter != null,
                                { isSelected ->
                                    if (isSelected) {
                                        // Tapping while fast shipping is active clears it in the
                                        // view model.
                                        viewModel.onResetFilterFastShippingOption()
                                    } else {
                                        // Turning it on applies the facet's "Yes" value, matched
                                        // ignoring case. If the facet or that value is missing,
                                        // the tap has no effect.
                                        val fastShippingFacet = filterOptions?.lastOrNull { it.isFastShipping() }
                                        val yesValue = fastShippingFacet?.values?.lastOrNull {
                                            it.value.equals("Yes", ignoreCase = true)
                                        }
                                        if (fastShippingFacet != null && yesValue != null) {
                                            viewModel.onApplyFastShippingOption(fastShippingFacet, yesValue, false)
                                        }
                                    }
                                },
                                "Fast Shipping"
                            )
                        }
                    }
                    // The card appears only while a store value is active. Tapping it reopens the
                    // picker with the whole store facet.
                    selectedStoreFilter?.let { storeFilter ->
                        val selectedStore = allStores?.lastOrNull {
                            // This match ignores case, like the one used when applying the
                            // user's store. With no match the card shows an empty name and
                            // address.
                            it.storeName?.trim().equals(storeFilter.label?.trim(), ignoreCase = true)
                        }
                        StoreItemForFilter(
                            Modifier.fillMaxWidth(),
                            selectedStore?.storeName ?: "",
                            selectedStore?.address ?: "",
                            { allStoreFilterOptions?.let { onOpenSelectStoreForFilter(it) } }
                        )
                    }
                }
                // The store, fast-shipping and fast-shipping-size facets are left out here, since
                // the header item covers the first two. Each remaining facet adds one sticky
                // header and one item.
                filterOptions?.filter { it.isStoreAvailabilityFilter().not() && it.isFastShipping().not() && it.isFastShippingSize().not() }?.forEach { spFacet ->
                    val isShowMore = searchedList?.contains(spFacet.label ?: "") ?: false
                    stickyHeader {
                        // The show-more control appears only when a facet has more than 8 values.
                        // With 12 values, the collapsed group shows 8 and the expanded one shows
                        // 12; with 5 values there is no control and all 5 are shown.
                        FilterTitleLine(
                            Modifier
                                .height(45.dp)
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 6.dp)
                                .fillMaxWidth(),
                            spFacet.label ?: "",
                            !isShowMore,
                            {
                                if (isShowMore) viewModel.removeShowMoreItems(spFacet.label ?: "")
                                else viewModel.addShowMoreItems(spFacet.label ?: "")
                            },
                            (spFacet.values?.size ?: 0) > showMoreProductCount,
                            false
                        )
                    }
                    // When expanded, this is the full value count, or null if values is null; the
                    // take below then falls back to 8.
                    val itemsForShowing = if (isShowMore) spFacet.values?.size else showMoreProductCount
                    item {
                        FlowRow(modifier = Modifier.fillMaxWidth()) {
                            // take never returns more than the list holds, so asking for 8 when
                            // there are only 3 values yields those 3.
                            spFacet.values?.take(itemsForShowing ?: showMoreProductCount)?.forEach { value ->
                                OptionItem(
                                    label = value.label ?: "",
                                    selected = value.active ?: false,
                                    onClick = {
                                        onClickFilterItem(spFacet, value)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // A count of 1 reads "SHOW 1 PRODUCT", and 0 reads "SHOW 0 PRODUCTS". A null count leaves
        // a blank gap between the words. While loading, a spinner replaces the title, but the
        // button stays enabled.
        SheetButton(
            modifier = Modifier
                .height(80.dp)
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            title = if (productCount == 1) "SHOW 1 PRODUCT" else "SHOW ${productCount?.toString() ?: ""} PRODUCTS",
            onClick = { onApplyFilter() },
            enabled = true,
            showProgress = isLoading == true
        )
    }
}

/** Full-width sheet action button; a spinner replaces the title while busy. */
@Composable
fun SheetButton(modifier: Modifier, title: String, onClick: () -> Unit, enabled: Boolean, showProgress: Boolean) =
    Button(onClick, modifier, enabled) { if (showProgress) CircularProgressIndicator(Modifier.size(20.dp)) else Text(title) }
