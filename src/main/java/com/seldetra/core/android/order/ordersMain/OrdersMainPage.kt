/*
 * Shows the signed-in user's orders as a Compose screen with two paged lists, one of online orders
 * and one of store purchases. The screen stacks a classic SSToolbar, an optional segmented control
 * and a pull-to-refresh Box. Both paging flows are created once and collected, and the selected
 * tab decides which list's refresh state drives the spinner and the empty message. Each row
 * inflates BaseRowOrderItemBinding through AndroidViewBinding and is filled by bindOnlineOrder or
 * bindStoreOrder. A row click passes the order id as a string to the matching callback, and
 * pull-to-refresh is handed to onRefresh while the view model's isPageRefresh drives the
 * indicator.
 */
package com.seldetra.core.android.order.ordersMain

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.BaseRowOrderItemBinding
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import messages.EmptyListMessage
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.checkout.SegmentedControl
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersMainPage(
    modifier: Modifier = Modifier,
    viewModel: OrdersMainViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onOpenOnlineOrder: (String) -> Unit,
    onOpenStoreOrder: (String) -> Unit,
    onRefresh: () -> Unit,
    uiConfig: UIConfig,
) {
    val isLoading by viewModel.isLoading().observeAsState()
    // remember makes the fetch run once per composition entry rather than on every recomposition,
    // so the paging flow and its loaded pages survive recompositions.
    val onlineOrders = remember { viewModel.fetchOnlineOrders() }.collectAsLazyPagingItems()
    val storeOrders = remember { viewModel.fetchStoreOrders() }.collectAsLazyPagingItems()
    // The labels double as selection keys: the code tells which tab is active by comparing
    // selectedTab with tabs.first(). Locale.ROOT keeps the uppercasing independent of the device
    // language.
    val tabs = remember {
        listOf("ONLINE ORDERS".uppercase(java.util.Locale.ROOT), "STORE PURCHASES".uppercase(java.util.Locale.ROOT))
    }
    // Starts on online orders, and stays there whenever the segmented control is not shown.
    var selectedTab by remember { mutableStateOf(tabs.first()) }
    // The false default keeps the indicator idle until the LiveData first emits.
    val isRefreshing by viewModel.isPageRefresh().observeAsState(false)
    // Color of the empty-list message, following the system theme
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // factory builds the toolbar once with ToolbarStyle applied, and update runs
        // setupBackToolbarDefaults on it after creation and on later recompositions.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )
        // The online/store switch is only shown for the "Seldetra" app
        if (uiConfig.appInternalName == "Seldetra") {
            SegmentedControl(
                segments = tabs,
                selectedSegment = selectedTab,
                onSegmentSelected = { selectedTab = it },
                modifier = Modifier.padding(horizontal = 6.dp).background(MaterialTheme.colorScheme.surface)
            ) { segment, _ -> Text(text = segment) }
        }
        val pullToRefreshState = rememberPullToRefreshState()
        // One list state serves both tabs, so the scroll position carries over when switching
        // between online and store lists.
        val listState = rememberLazyListState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .pullToRefresh(isRefreshing = isRefreshing, state = pullToRefreshState, onRefresh = { onRefresh() })
        ) {
            // Only the selected list's refresh load shows the centred spinner; append loads at the
            // end of the list show nothing here.
            val selectedRefresh = if (selectedTab == tabs.first()) onlineOrders.loadState.refresh else storeOrders.loadState.refresh
            if (selectedRefresh is LoadState.Loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(25.dp))
            }
            if (selectedTab == tabs.first()) {
                val isLoading = onlineOrders.loadState.refresh is LoadState.Loading
                // The message appears only once a refresh has finished with no items. For example,
                // while refresh is Loading and itemCount is 0, isEmpty is false and the spinner
                // shows instead.
                val isEmpty = !isLoading && onlineOrders.itemCount == 0
                if (isEmpty) {
                    EmptyListMessage(
                        Modifier.align(Alignment.Center).fillMaxSize(),
                        "You have placed no orders.",
                        0,
                        textColor
                    )
                }
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    items(onlineOrders.itemCount) { index ->
                        val item = onlineOrders[index] ?: return@items
                        // update runs again on recomposition, re-setting the click listener and
                        // rebinding the row data.
                        AndroidViewBinding(
                            BaseRowOrderItemBinding::inflate,
                            update = {
                                root.setOnClickListener {
                                    // An order without an id produces a row that does nothing when
                                    // tapped.
                                    if (item.id != null) {
                                        onOpenOnlineOrder(item.id.toString())
                                    }
                                }
                                bindOnlineOrder(this, item)
                            }
                        )
                    }
                }
            } else {
                val isLoading = storeOrders.loadState.refresh is LoadState.Loading
                val isEmpty = !isLoading && storeOrders.itemCount == 0
                if (isEmpty) {
                    EmptyListMessage(
                        Modifier.align(Alignment.Center).fillMaxSize(),
                        "You have placed no orders.",
                        0,
                        textColor
                    )
                }
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    items(storeOrders.itemCount) { index ->
                        val item = storeOrders[index] ?: return@items
                        AndroidViewBinding(
                            BaseRowOrderItemBinding::inflate,
                            update = {
                                root.setOnClickListener {
                                    // As with online rows, an order without an id is not opened.
                                    if (item.id != null) {
                                        onOpenStoreOrder(item.id.toString())
                                    }
                                }
                                bindStoreOrder(this, item)
                            }
                        )
                    }
                }
            }
            // Declared last so it draws on top of the list at the top edge of the Box.
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Loads an image only when the first item has a non-empty image list whose first entry has a
 * mediumCrop. Otherwise productImage is left as it is, and white is shown as a placeholder while
 * Glide loads.
 */
private fun bindOnlineOrder(binding: BaseRowOrderItemBinding, item: OrdersOnlineItem) {
    if (!item.items.isNullOrEmpty() && item.items[0].images != null) {
        item.items[0].images?.let {
            if (it.isNotEmpty() && it[0].mediumCrop != null) {
                Glide.with(binding.root.context).load(it[0].mediumCrop).apply(RequestOptions().placeholder(R.color.white)).into(binding.productImage)
            }
        }
    }
    binding.orderNumber.text = "Order# " + item.incrementId
    binding.orderTotal.text = "Total: $" + item.baseGrandTotalText
    // createdAt must match yyyy-MM-dd HH:mm:ss; a string that does not match makes Joda's
    // parseDateTime throw IllegalArgumentException. The parsed value is then printed as full
    // English month name, two-digit day and four-digit year.
    val dateTime = getOrderDateTimeFormatter().withLocale(java.util.Locale.US).parseDateTime(item.createdAt)
    binding.orderDate.text = getNewOutPutFormat().withLocale(java.util.Locale.US)?.print(dateTime) ?: ""
    // Missing shipping name or status label shows as empty text.
    binding.orderShipTo.text = item.shippingName ?: ""
    binding.orderStatus.text = item.statusLabel ?: ""
}

/**
 * Fills the same row layout for store purchases: the image comes from the first product's
 * mediumUrl, the status field shows the order type, and the ship-to field is hidden.
 */
private fun bindStoreOrder(binding: BaseRowOrderItemBinding, item: OrdersStoreItem) {
    if (!item.products.isNullOrEmpty() && item.products[0].images != null) {
        item.products[0].images?.let {
            if (it.isNotEmpty() && it[0].mediumUrl != null) {
                Glide.with(binding.root.context).load(it[0].mediumUrl).apply(RequestOptions().placeholder(R.color.white)).into(binding.productImage)
            }
        }
    }
    binding.orderNumber.text = "Order# " + item.incrementId
    binding.orderTotal.text = "Total: $" + item.baseGrandTotalText
    val dateTime = getOrderDateTimeFormatter().withLocale(java.util.Locale.US).parseDateTime(item.createdAt)
    binding.orderDate.text = getNewOutPutFormat().withLocale(java.util.Locale.US)?.print(dateTime) ?: ""
    // Visibility is set explicitly here, while bindOnlineOrder leaves both fields as the layout
    // defines them.
    binding.orderShipTo.visibility = View.GONE
    binding.orderStatus.visibility = View.VISIBLE
    binding.orderShipTo.text = ""
    binding.orderStatus.text = item.type ?: ""
}

/**
 * A fresh formatter is built on each call; Joda formatters are immutable, and withLocale returns a
 * new instance rather than changing this one.
 */
private fun getNewOutPutFormat(): DateTimeFormatter = DateTimeFormat.forPattern("MMMM dd, yyyy")

private fun getOrderDateTimeFormatter(): DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
