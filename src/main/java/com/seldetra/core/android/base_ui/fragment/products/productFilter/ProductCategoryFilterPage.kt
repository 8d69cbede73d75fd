/*
 * Compose UI for a product filter sheet, driven by the LiveData of ProductCategoryFilterViewModel.
 * ProductCategoryFilterPage observes the view model's state, shows the applied values as removable
 * chips, shows in-store and fast-shipping toggles, a row for the chosen store, and collapsible
 * groups of values, and pins apply and reset buttons to the bottom. User actions go back either to
 * the view model (addItemToResult, deleteItemFromResult, addShowMoreItems, removeShowMoreItems) or
 * to the host through callbacks. The view model then emits new LiveData values, which recompose
 * the page. The smaller composables below are the building blocks for the title lines, chips,
 * store row and toggle chips.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import theme.appFontFamily
import theme.AppTheme
import androidx.compose.material3.Text as TextBody
import app.compose.tooltip.LabeledButton
import androidx.compose.material3.Text as TextLink
import androidx.compose.material3.Text as TextTitle

/**
 * Renders an unchecked InAppStoreFilter inside AppTheme with a no-op callback, so the toggle chip
 * can be looked at on its own.
 */
@Composable
fun ProductFilterPreview() {
    AppTheme {
        InAppStoreFilter(modifier = Modifier.padding(8.dp), checked = false, onSelect = {})
    }
}

/**
 * Title row for a filter group: the title sits at the start and an optional underlined link sits
 * at the end. Both links call the same onSelect, so the caller decides what a tap means.
 */
@Composable
fun FilterTitleLine(
    modifier: Modifier = Modifier,
    filterTitle: String,
    isCollapsed: Boolean = true,
    onSelect: () -> Unit,
    showMoreVisible: Boolean = true,
    changeStoreVisible: Boolean = false,
) {
    // The colour follows the system dark-theme setting, not MaterialTheme, so it can differ from
    // the app theme if the two disagree.
    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Box(modifier = modifier) {

        // The 100 dp end padding keeps the title clear of the link aligned at CenterEnd. A long
        // title is laid out inside the remaining width.
        TextTitle(
            modifier = Modifier.fillMaxWidth().padding(end = 100.dp).align(Alignment.CenterStart),
            text = filterTitle,
            color = titleColor,
        )
        // The label reflects the current state: a collapsed group offers "SHOW MORE" and an
        // expanded one offers "SHOW LESS". Tapping calls onSelect, and the caller then flips the
        // state.
        if (showMoreVisible) {
            TextLink(
                modifier = Modifier.wrapContentSize().align(Alignment.CenterEnd).clickable {
                    onSelect.invoke()
                },
                text = if (isCollapsed) "SHOW MORE" else "SHOW LESS",
                fontSize = 13.sp,
                color = titleColor,
                textDecoration = TextDecoration.Underline,
                maxLines = 1,
            )
        }
        // Uses the same end alignment as the show-more link. The page below always passes false,
        // so only callers that set changeStoreVisible see it.
        if (changeStoreVisible) {
            TextLink(
                modifier = Modifier.wrapContentSize().align(Alignment.CenterEnd).clickable {
                    onSelect.invoke()
                },
                text = "CHANGE MY STORE",
                fontSize = 13.sp,
                color = titleColor,
                textDecoration = TextDecoration.Underline,
                maxLines = 1,
            )
        }
    }
}

/**
 * Full filter screen. Store-availability and fast-shipping entries are pulled out of the generic
 * lists and shown as toggle chips. Every other group is listed in a LazyColumn. Applying,
 * resetting, closing and picking a store are all handed to the caller.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ProductCategoryFilterPage(
    modifier: Modifier = Modifier,
    viewModel: ProductCategoryFilterViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit,
    onClose: () -> Unit,
    onOpenSelectStoreForFilter: (List<MagentoProductsFilterValueDTO>) -> Unit,
    onAcceptStoreFilterResult: (StoreLocatorItems) -> Unit,
) {
    // Each observeAsState value is null until its LiveData first emits, so every read below is
    // null-safe. Each later emission recomposes the page.
    val productCount by viewModel.productCount.observeAsState()
    val filterResult by viewModel.filterResult.observeAsState()
    val filterGroupResult by viewModel.filterGroupResult.observeAsState()
    val saving by viewModel.isFilterLoading.observeAsState()
    val storeId by viewModel.selectedStoreCode.observeAsState()
    val filterStoreOptions by viewModel.storeFilerOptions.observeAsState()
    val availableStores by viewModel.availableStores.observeAsState()
    val fastShippingOptions by viewModel.fastShippingFilerOptions.observeAsState()

    // The applied store-availability option is the last matching option inside the last matching
    // category. It is null when either level has no match, and a non-null value is what marks the
    // in-store toggle as checked.
    val storeFilterOption = (filterResult?.filterOptionsByCategory?.lastOrNull { it.isStoreAvailabilityFilter() }?.filterOptions?.lastOrNull {
        it.isStoreAvailabilityFilter
    })

    // Same lookup for fast shipping: a non-null result means a fast-shipping value is already in
    // the filter result.
    val fastShippingFilterOption = (filterResult?.filterOptionsByCategory?.lastOrNull { it.isFastShipping() }?.filterOptions?.lastOrNull {
        it.isFastShipping
    })

    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // The 110 dp bottom padding on the scrolling column leaves room for the two 50 dp buttons
    // aligned at BottomCenter, so list content is not hidden under them.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = 110.dp)
        ) {
            // Header with a centred title and a close button that calls onClose directly, with no
            // view model call.
            Box(modifier = Modifier.height(50.dp).fillMaxWidth()) {
                TextBody(
                    modifier = Modifier.align(Alignment.Center),
                    text = "Filters".uppercase(),
                    fontSize = 18.sp,
                    color = titleColor,
                )
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 5.dp).size(35.dp)
                ) {
                    Icon(painter = painterResource(R.drawable.close_24px), contentDescription = "Close")
                }
            }
            HorizontalDivider(
                modifier = Modifier.height(1.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary
            )

            // Chips of the currently selected filter values
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                // Store and fast-shipping categories are skipped here because their own toggles
                // show them. Options flagged isFromDeepLink get no chip, so they cannot be removed
                // from this row. Tapping a chip deletes it by category code and item code, using
                // an empty string when a code is null.
                filterResult?.filterOptionsByCategory?.filter { !it.isStoreAvailabilityFilter() && !it.isFastShipping() }?.forEach { category ->
                    category.filterOptions?.forEach { option ->
                        if (!option.isFromDeepLink) {
                            SelectedFilterOption(
                                modifier = Modifier.padding(horizontal = 3.dp),
                                label = option.itemName.orEmpty(),
                                onSelect = {
                                    viewModel.deleteItemFromResult(option.filterCategoryCode.orEmpty(), option.itemCode.orEmpty())
                                }
                            )
                        }
                    }
                }
            }

            // The toggle shows if a store group has values or if a store option is already
            // applied. The second case keeps the toggle visible, so it can be unchecked, even when
            // the group list offers no store values.
            val showStoreFilter = filterGroupResult?.lastOrNull { it.isStoreAvailabilityFilter() && !it.values.isNullOrEmpty() } != null || storeFilterOption != null
            // Shown when the view model exposes fast-shipping options or one is already applied.
            val showFastShipping = fastShippingOptions != null || fastShippingFilterOption != null

            Row {
                if (showStoreFilter) {
                    val isChecked = (storeFilterOption != null)
                    InAppStoreFilter(
                        modifier = Modifier.wrapContentWidth().padding(horizontal = 8.dp),
                        checked = isChecked,
                        onSelect = {
                            if (it) {
                                viewModel.deleteItemFromResult(storeFilterOption?.filterCategoryCode.orEmpty(), storeFilterOption?.itemCode.orEmpty())
                            } else {
                                // When turning the filter on, the user's own store is tried first
                                // so that the picker can be skipped.
                                val myStoreCode = UserStore.getMyStoreCode()
                                if (!myStoreCode.isNullOrBlank()) {
                                    // Use the user's own store directly when it is available in the filter and the store list
                                    val myStoreValue = filterGroupResult?.lastOrNull { group -> group.isStoreAvailabilityFilter() }?.values?.lastOrNull { value -> value.storeCode == myStoreCode }
                                    val myStore = availableStores?.lastOrNull { store -> store.storeCode == myStoreCode }
                                    if (myStoreValue != null && myStore != null) {
                                        // Hands the full store entry back to the caller, which is
                                        // expected to apply it instead of opening the picker.
                                        onAcceptStoreFilterResult.invoke(myStore)
                                    } else {
                                        onOpenSelectStoreForFilter.invoke(filterStoreOptions.orEmpty())
                                    }
                                } else {
                                    // With no store code saved for the user (null or blank), the
                                    // picker is the only route.
                                    onOpenSelectStoreForFilter.invoke(filterStoreOptions.orEmpty())
                                }
                            }
                        },
                        label = "In-store"
                    )
                }

                if (showFastShipping) {
                    val isChecked = (fastShippingFilterOption != null)
                    InAppStoreFilter(
                        modifier = Modifier.wrapContentWidth().padding(horizontal = 8.dp),
                        checked = isChecked,
                        onSelect = {
                            if (it) {
                                // Removes the applied fast-shipping option by its own category
                                // code and item code.
                                viewModel.deleteItemFromResult(fastShippingFilterOption?.filterCategoryCode.orEmpty(), fastShippingFilterOption?.itemCode.orEmpty())
                            } else {
                                // Adds with the fixed category code "fast_shipping" and title
                                // "Fast Shipping". The value code and name come from
                                // fastShippingOptions and become empty strings when it is null.
                                viewModel.addItemToResult("fast_shipping", fastShippingOptions?.code.orEmpty(), fastShippingOptions?.name.orEmpty(), "Fast Shipping")
                            }
                        },
                        label = "Fast Shipping"
                    )
                }
            }

            // The store row appears only while a store filter is applied. Inside this block
            // storeFilterOption is smart-cast to non-null, because it is a local val.
            if (showStoreFilter && storeFilterOption != null) {
                // The name and address come from availableStores, matched by store code. If no
                // store matches, the row shows blank text but still offers to change the store.
                val storeModel = availableStores?.lastOrNull { it.storeCode == storeFilterOption.storeCode }
                StoreItemForFilter(
                    modifier = Modifier.fillMaxWidth(),
                    storeName = storeModel?.storeName.orEmpty(),
                    address = storeModel?.address.orEmpty(),
                    onChangeStore = {
                        onOpenSelectStoreForFilter.invoke(filterStoreOptions.orEmpty())
                    }
                )
            }

            // Set of group names the user has expanded, kept in the view model so the expansion
            // survives recomposition.
            val showMoreItems by viewModel.showMoreItems.observeAsState()
            // Number of filter values shown while a group is collapsed
            val showMoreProductCount = 8
            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                // Groups whose values are null or empty add nothing, neither a header nor an item,
                // so empty groups vanish from the list.
                filterGroupResult?.filter { !it.isStoreAvailabilityFilter() && !it.isFastShipping() }?.forEach { filterGroup ->
                    val isShowMore = showMoreItems?.contains(filterGroup.name.orEmpty()) ?: false
                    if (!filterGroup.values.isNullOrEmpty()) {
                        // Sticky headers keep a group's title pinned while its values scroll
                        // beneath it. The surface background stops the scrolled content showing
                        // through.
                        stickyHeader {
                            FilterTitleLine(
                                modifier = Modifier
                                    .height(45.dp)
                                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                                    .padding(horizontal = 6.dp)
                                    .fillMaxWidth(),
                                filterTitle = filterGroup.name.orEmpty(),
                                isCollapsed = !isShowMore,
                                onSelect = {
                                    if (isShowMore) {
                                        viewModel.removeShowMoreItems(filterGroup.name.orEmpty())
                                    } else {
                                        viewModel.addShowMoreItems(filterGroup.name.orEmpty())
                                    }
                                },
                                showMoreVisible = filterGroup.values.size > showMoreProductCount && !filterGroup.isStoreAvailabilityFilter(),
                                changeStoreVisible = false
                            )
                        }
                        // Worked example: a group of 12 values shows take(8), which is 8 values,
                        // when collapsed, and all 12 when expanded. A group of 5 shows all 5
                        // either way, because take returns every element when the count exceeds
                        // the size.
                        val itemsForShowing = if (isShowMore) filterGroup.values.size else showMoreProductCount
                        // All shown values of a group sit in one lazy item holding a FlowRow, so
                        // they wrap as chips instead of taking one row each.
                        item {
                            FlowRow(modifier = Modifier.fillMaxWidth()) {
                                // Every chip is drawn with selected = false. Tapping it adds the
                                // value through addItemToResult, after which the value appears in
                                // the chip row at the top.
                                filterGroup.values.take(itemsForShowing).forEach { value ->
                                    OptionItem(
                                        label = value.name.orEmpty(),
                                        selected = false,
                                        onClick = {
                                            viewModel.addItemToResult(
                                                filterGroup.code.orEmpty(),
                                                value.code.orEmpty(),
                                                value.name.orEmpty(),
                                                filterGroup.name.orEmpty()
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Apply + Reset actions
        val showLabel = if (productCount == 1) {
            "SHOW 1 PRODUCT"
        } else {
            "SHOW ${productCount?.toString() ?: ""} PRODUCTS"
        }
        // The apply label comes from productCount: 1 gives "SHOW 1 PRODUCT", 24 gives "SHOW 24
        // PRODUCTS", and a null count leaves an empty gap between the words.
        Column(modifier = Modifier.align(Alignment.BottomCenter).wrapContentHeight()) {
            // Only an explicit true shows the spinner. A null value, before the first emission,
            // counts as not loading.
            val isLoading = saving == true
            // Apply only notifies the caller. Any filtering or navigation happens outside this
            // composable.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = showLabel,
                onClick = {
                    onApplyFilter.invoke()
                },
                selected = true,
                isLoading = isLoading,
            )

            // Reset is styled as a secondary action, with a surface-coloured background and
            // border, and likewise only notifies the caller.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "Reset Filters",
                onClick = {
                    onResetFilter.invoke()
                },
                selected = false,
                isLoading = false,
                backgroundColor = MaterialTheme.colorScheme.surface,
                borderColor = MaterialTheme.colorScheme.surface,
            )
        }
    }
}

/**
 * Chip for one applied filter value, always drawn as selected. A tap anywhere on the chip calls
 * onSelect, because the close icon is only a trailing decoration with no click handler of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectedFilterOption(
    modifier: Modifier = Modifier,
    label: String,
    onSelect: () -> Unit
) {
    // Colours are fixed pairs chosen by the system dark-theme flag. The disabled pair is set but
    // never shown, because the chip is always enabled here.
    val selectedBackground = if (isSystemInDarkTheme()) Color.White else Color(0xFF262729)
    val unselectedBackground = if (isSystemInDarkTheme()) Color(0xFF777777) else Color(0xFFEEEEEE)
    val titleColor = if (isSystemInDarkTheme()) Color(0xFF1C1C1E) else Color.White
    val unselectedTextColor = if (isSystemInDarkTheme()) Color.White else Color(0xFF262729)
    // The label goes through SimpleHtmlCompose, so names carrying simple HTML markup render as
    // formatted text, cut to one line.
    FilterChip(
        selected = true,
        onClick = onSelect,
        label = {
            SimpleHtmlCompose(
                text = label,
                maxLines = 1,
                textStyle = TextStyle.Default.copy(
                    color = titleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp
                )
            )
        },
        modifier = modifier.padding(horizontal = 1.dp),
        trailingIcon = {
            Icon(
                painter = painterResource(R.drawable.close_24px),
                contentDescription = "Close",
                modifier = Modifier.size(15.dp),
                tint = titleColor
            )
        },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = selectedBackground,
            labelColor = titleColor,
            disabledContainerColor = unselectedBackground,
            disabledLabelColor = unselectedTextColor,
            selectedContainerColor = selectedBackground,
            selectedLabelColor = titleColor
        )
    )
}

/**
 * Row showing the chosen store. Both a tap on the whole row and the "Change store" button call
 * onChangeStore, so either one reopens the picker.
 */
@Composable
fun StoreItemForFilter(modifier: Modifier = Modifier, storeName: String? = "", address: String? = "", onChangeStore: () -> Unit) {
    val primaryColor = MaterialTheme.colorScheme.primary
    Box(
        modifier = modifier
            .padding(5.dp)
            .fillMaxWidth()
            .defaultMinSize(55.dp, 50.dp)
            .clickable {
                onChangeStore.invoke()
            }
            .padding(horizontal = 8.dp)
    ) {
        // The 30 dp icon at the start is why the text column below starts 35 dp in.
        Image(
            painter = painterResource(R.drawable.ic_pick_store),
            contentDescription = "check",
            modifier = Modifier.size(30.dp).padding(5.dp).align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(primaryColor)
        )
        // The 100 dp end padding matches the 100 dp button width, so long names and addresses stay
        // clear of the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, end = 100.dp)
                .align(Alignment.CenterStart)
        ) {
            // A null name or address is shown as empty text, and each is cut to a single line.
            SimpleHtmlCompose(
                modifier = Modifier.wrapContentWidth(),
                text = storeName ?: "",
                maxLines = 1,
                textStyle = TextStyle.Default.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp
                )
            )
            SimpleHtmlCompose(
                modifier = Modifier.wrapContentWidth(),
                text = address ?: "",
                maxLines = 1,
                textStyle = TextStyle.Default.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 11.sp
                )
            )
        }
        // A compact outlined button whose border uses the theme's primary colour, the same colour
        // as the icon tint.
        LabeledButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(35.dp)
                .width(100.dp)
                .padding(horizontal = 0.dp)
                .wrapContentSize()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            text = "Change store",
            onClick = {
                onChangeStore.invoke()
            },
            selected = false,
            fontSize = 11.sp,
            contentPadding = PaddingValues(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
            isLoading = false,
            backgroundColor = MaterialTheme.colorScheme.surface,
            borderColor = primaryColor,
        )
    }
}

/**
 * Toggle chip used for the in-store and fast-shipping filters. The container and label colours are
 * picked here from checked, so they do not rely on the chip's own selected colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InAppStoreFilter(modifier: Modifier = Modifier, checked: Boolean = false, onSelect: (Boolean) -> Unit, label: String? = "In-store") {
    val selectedBackground = if (isSystemInDarkTheme()) Color.White else Color(0xFF262729)
    val unselectedBackground = if (isSystemInDarkTheme()) Color(0xFF777777) else Color(0xFFEEEEEE)
    val selectedTextColor = if (isSystemInDarkTheme()) Color(0xFF1C1C1E) else Color.White
    val unselectedTextColor = if (isSystemInDarkTheme()) Color.White else Color(0xFF262729)
    // Worked example in light theme: checked=true gives a dark container (0xFF262729) with white
    // text, and checked=false gives a light grey container with dark text.
    val backgroundColor = if (checked) selectedBackground else unselectedBackground
    val titleColor = if (checked) selectedTextColor else unselectedTextColor

    // The click passes the current checked value, not its inverse. With checked=true, a tap calls
    // onSelect(true), which the page treats as a request to remove the filter.
    FilterChip(
        selected = checked,
        onClick = { onSelect.invoke(checked) },
        label = {
            TextBody(
                text = label.orEmpty(),
                fontSize = 14.sp,
                color = titleColor,
                maxLines = 1,
            )
        },
        modifier = modifier.padding(horizontal = 1.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = backgroundColor,
            labelColor = titleColor,
            disabledContainerColor = unselectedBackground,
            disabledLabelColor = unselectedTextColor,
            selectedContainerColor = selectedBackground,
            selectedLabelColor = selectedTextColor
        )
    )
}
