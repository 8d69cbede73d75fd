/*
 * Builds a full-screen filter panel in Compose that reads all of its state from
 * ProductCategoryFilterNextopiaViewModel LiveData and sends every change back through that view
 * model. A header row with a close button comes first, then removable chips for the options
 * already chosen, then a lazy list of filter groups whose options add to the result. Two buttons
 * sit at the bottom and hand apply and reset back to the caller through callbacks. Each group's
 * expanded or collapsed state lives in the view model's showMoreItems set, keyed by group name,
 * not in local Compose state.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.fragment.products.productFilter.FilterTitleLine
import com.seldetra.core.android.base_ui.fragment.products.productFilter.SelectedFilterOption
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import java.util.Locale
import app.compose.tooltip.LabeledButton

/**
 * The opt-ins are needed for stickyHeader (foundation) and FlowRow (layout), both used below.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun ProductCategoryFilterLegacyPage(
    modifier: Modifier = Modifier,
    viewModel: ProductCategoryFilterNextopiaViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit,
    onClose: () -> Unit,
) {
    val productCount by viewModel.productCount.observeAsState()
    // observeAsState yields null until the LiveData first emits, so every read of these values
    // below goes through safe calls or null defaults.
    val filterGroupResult by viewModel.filterGroupResult.observeAsState()
    val filterResult by viewModel.filterResult.observeAsState()
    val isLoading by viewModel.isFilterLoading.observeAsState()
    val selectedStoreCode by viewModel.selectedStoreCode.observeAsState()
    val storeOptions by viewModel.storeFilerOptions.observeAsState()
    val availableStores by viewModel.availableStores.observeAsState()

    // Store availability option of the current filter result
    val storeAvailabilityOption = filterResult?.filterOptionsByCategory
        ?.lastOrNull { it.isStoreAvailabilityFilter() }
        ?.filterOptions
        ?.lastOrNull { it.isStoreAvailabilityFilter }

    // The title color follows the system dark setting directly rather than the MaterialTheme color
    // scheme.
    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The 110.dp bottom padding leaves room for the overlaid button column, which is 50.dp +
        // 10.dp spacer + 50.dp = 110.dp, so the list does not end up hidden behind the buttons.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = 110.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "Filters".uppercase(Locale.ROOT),
                    fontSize = 18.sp,
                    color = titleColor
                )

                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 5.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary
            )

            FlowRow(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Store-availability categories are left out of the chip row, so only ordinary
                // category selections appear as chips.
                val usedCategories = filterResult?.filterOptionsByCategory
                    ?.filter { !it.isStoreAvailabilityFilter() }
                usedCategories?.forEach { category ->
                    category.filterOptions?.forEach { item ->
                        if (!item.isFromDeepLink) {
                            // Tapping a chip removes the option by category code and item code,
                            // with missing codes passed as empty strings.
                            SelectedFilterOption(
                                modifier = Modifier.padding(horizontal = 3.dp),
                                label = item.itemName.orEmpty(),
                                onSelect = {
                                    viewModel.deleteItemFromResult(
                                        item.filterCategoryCode.orEmpty(),
                                        item.itemCode.orEmpty()
                                    )
                                },
                            )
                        }
                    }
                }
            }

            val showMoreItems by viewModel.showMoreItems.observeAsState()
            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                // A missing showMoreItems set, before its first emission, counts as collapsed
                // because of the false default.
                filterGroupResult?.forEach { category ->
                    val shouldShowMore = showMoreItems
                        ?.contains(
                            category.name.orEmpty()
                        ) ?: false
                    if (!category.values.isNullOrEmpty()) {
                        // The header sticks to the top while its group's options scroll under it,
                        // and its surface background keeps the options from showing through.
                        stickyHeader {
                            FilterTitleLine(
                                modifier = Modifier
                                    .height(45.dp)
                                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                                    .padding(horizontal = 6.dp)
                                    .fillMaxWidth(),
                                filterTitle = category.name.orEmpty(),
                                isCollapsed = !shouldShowMore,
                                onSelect = {
                                    if (shouldShowMore) {
                                        // Tapping the title toggles the group: an expanded group
                                        // is removed from the set, and a collapsed one is added.
                                        viewModel.removeShowMoreItems(
                                            category.name.orEmpty()
                                        )
                                    } else {
                                        viewModel.addShowMoreItems(
                                            category.name.orEmpty()
                                        )
                                    }
                                },
                                showMoreVisible = (category.values?.size ?: 0) > 8
                            )
                        }
                    }

                    // With 12 values, a collapsed group takes 8 and an expanded one takes 12, and
                    // showMoreVisible (12 > 8) offers the toggle. With 5 values, take(8) returns
                    // all 5 and no toggle appears.
                    val itemsCount = if (shouldShowMore) category.values?.size ?: 0 else 8

                    // This repeats the header's check, so a group with null or empty values adds
                    // no header and no item to the list.
                    if (!category.values.isNullOrEmpty()) {
                        // All of a group's options sit in one lazy item, so the whole FlowRow of
                        // that group is composed at once rather than one option at a time.
                        item {
                            FlowRow(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                category.values
                                    ?.take(itemsCount)
                                    ?.forEach { item ->
                                        OptionItem(
                                            label = item.name.orEmpty(),
                                            selected = false,
                                            onClick = {
                                                viewModel.addItemToResult(
                                                    category.code.orEmpty(),
                                                    item.code.orEmpty(),
                                                    item.name.orEmpty(),
                                                    category.name.orEmpty()
                                                )
                                            },
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        }

        // This column is declared after the content column inside the same Box, so it is drawn on
        // top of it and pinned to the bottom.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
        ) {
            // height(50.dp) comes before the inner padding, so the button is 50.dp tall overall
            // with 40.dp for content. The two horizontal paddings add up to a 24.dp inset on each
            // side.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "SHOW PRODUCTS",
                onClick = { onApplyFilter() },
                isLoading = isLoading == true,
                selected = true
            )

            // A Spacer with only vertical padding of 5.dp is 10.dp tall, which is the gap counted
            // in the 110.dp reserve above.
            Spacer(modifier = Modifier.padding(vertical = 5.dp))

            // The reset button uses surface color for both background and border so it looks less
            // prominent than the apply button, and it passes no loading state.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "Reset Filters",
                onClick = { onResetFilter() },
                selected = false,
                backgroundColor = MaterialTheme.colorScheme.surface,
                borderColor = MaterialTheme.colorScheme.surface
            )
        }
    }
}
