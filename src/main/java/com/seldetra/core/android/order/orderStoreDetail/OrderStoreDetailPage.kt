/*
 * Renders a store order's detail screen in Compose, mixing Compose elements with view-binding
 * layouts inflated through AndroidViewBinding. The page observes the view model's loading flag,
 * current order and page-refresh flag, and recomposes its scrolling column when they change. Top
 * to bottom, the column shows a thanks header, an optional receipt link, the product rows, the
 * totals, and a contact section. Private bind helpers fill each inflated layout from the order or
 * from UIConfig. Refresh, call, email and receipt actions are not handled here: the page only
 * calls the lambdas it is given, passing them strings.
 */
package com.seldetra.core.android.order.orderStoreDetail

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.BaseStoreOrderTotalBinding
import com.seldetra.core.android.databinding.RowOrderProductItemBinding
import com.seldetra.core.android.databinding.RowOrderQuestionsBinding
import com.seldetra.core.android.databinding.RowOrderThanksBinding
import com.seldetra.core.android.databinding.RowSectionNameBinding
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.model.OrdersStoreProduct
import com.seldetra.core.android.utils.composeUtils.isValidUrl
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The opt-in covers the Material3 pull-to-refresh APIs. Apart from the remembered scroll and pull
 * states, the page keeps no state of its own; everything shown comes from the view model's
 * LiveData and the uiConfig argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderStoreDetailPage(
    modifier: Modifier = Modifier,
    viewModel: OrderStoreDetailViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onRefresh: () -> Unit,
    onCallUs: (String) -> Unit,
    onEmailUs: (String) -> Unit,
    onOpenReceipt: (String) -> Unit,
    uiConfig: UIConfig
) {
    // isLoading is a nullable Boolean until the LiveData emits, so later checks compare it to true
    // or false explicitly; while it is null, neither the spinner nor the receipt row is shown.
    val isLoading by viewModel.isLoading().observeAsState()
    val storeOrder by viewModel.storeOrder.observeAsState()

    Column(modifier.fillMaxSize()) {
        // factory builds the toolbar once, and update runs after creation and can run again on
        // recomposition, so setupBackToolbarDefaults may be invoked more than once on the same
        // toolbar.
        AndroidView(
            factory = { context -> createToolbar(context) },
            update = { toolBar -> setupToolbar(setupBackToolbarDefaults, toolBar) }
        )

        // The default of false gives pullToRefresh a non-null Boolean before isPageRefresh has
        // emitted.
        val pageRefresh by viewModel.isPageRefresh.observeAsState(false)
        val pullToRefreshState = rememberPullToRefreshState()

        if (isLoading == true) {
            // The spinner is pushed down by a third of the screen height; a screenHeightDp of 840
            // gives 280.dp of top padding.
            val screenHeight = LocalConfiguration.current.screenHeightDp
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = (screenHeight.toFloat() / 3).dp)
                    .size(25.dp)
            )
        }

        // Pulling down on this Box calls onRefresh through runRefresh, while pageRefresh from the
        // view model tells the gesture state whether a refresh is still running.
        Box(
            modifier = Modifier.pullToRefresh(
                isRefreshing = pageRefresh,
                state = pullToRefreshState,
                onRefresh = { runRefresh(onRefresh) }
            )
        ) {
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            ) {
                // The thanks row is added only when the order and its incrementId are both
                // non-null.
                storeOrder?.incrementId?.let { incrementId ->
                    AndroidViewBinding(factory = RowOrderThanksBinding::inflate) {
                        bindOrderThanks(incrementId, this)
                    }
                }

                // The receipt row needs all three conditions: a non-blank URL, loading explicitly
                // false, and isValidUrl passing. orEmpty only turns the already-checked nullable
                // into a String.
                if (!storeOrder?.receiptUrl.isNullOrBlank() && isLoading == false) {
                    val receiptUrl = storeOrder?.receiptUrl.orEmpty()
                    if (receiptUrl.isValidUrl()) {
                        val rowBackground = if (isSystemInDarkTheme()) Color(0xFF333333) else Color.White
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(rowBackground)
                                .padding(vertical = 5.dp)
                                .wrapContentSize()
                                .align(Alignment.CenterHorizontally)
                                .clickable {
                                    // storeOrder is read when the row is clicked, so the URL
                                    // passed on comes from the order current at that moment.
                                    openReceipt(onOpenReceipt, storeOrder)
                                }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_receipt_details),
                                contentDescription = "receipt",
                                modifier = Modifier,
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Text(
                                text = "Receipt Details",
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .align(Alignment.CenterVertically),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 14.sp
                            )
                        }
                    }
                }

                // The header and the product rows appear only for a non-null, non-empty list. Each
                // product inflates its own binding, in list order, inside the scrolling column
                // with no lazy recycling.
                if (!storeOrder?.products.isNullOrEmpty()) {
                    AndroidViewBinding(factory = RowSectionNameBinding::inflate) {
                        bindItemsHeader(this)
                    }

                    storeOrder?.products?.forEach { product ->
                        AndroidViewBinding(factory = RowOrderProductItemBinding::inflate) {
                            bindProductItem(product, this)
                        }
                    }
                }

                // The totals and questions sections are added whenever an order exists, even if
                // its fields are null; bindOrderTotals then decides which rows to reveal.
                storeOrder?.let { orderItem ->
                    AndroidViewBinding(factory = BaseStoreOrderTotalBinding::inflate) {
                        bindOrderTotals(orderItem, this)
                    }

                    AndroidViewBinding(factory = RowSectionNameBinding::inflate) {
                        bindQuestionsHeader(this)
                    }

                    AndroidViewBinding(factory = RowOrderQuestionsBinding::inflate) {
                        bindQuestions(uiConfig, onCallUs, onEmailUs, this)
                    }
                }
            }
        }
    }
}

private fun createToolbar(context: Context): SSToolbar {
    // Wrapping the context applies ToolbarStyle to the SSToolbar without changing the host's
    // theme.
    return SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
}

private fun setupToolbar(setupBackToolbarDefaults: (SSToolbar) -> Unit, toolBar: SSToolbar) {
    setupBackToolbarDefaults(toolBar)
}

private fun runRefresh(onRefresh: () -> Unit) {
    onRefresh()
}

/**
 * The order's createdAt is parsed with this pattern: a year-month-day date followed by a 24-hour
 * time with seconds.
 */
private fun getOrderDateTimeFormatter(): DateTimeFormatter =
    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

/**
 * The display pattern prints the full month name, a two-digit day and a four-digit year.
 */
private fun getNewOutPutFormat(): DateTimeFormatter =
    DateTimeFormat.forPattern("MMMM dd, yyyy")

/**
 * This helper only ever sets rows to VISIBLE. A null field leaves that row at whatever visibility
 * the layout gives it.
 */
private fun bindOrderTotals(orderItem: OrdersStoreItem, binding: BaseStoreOrderTotalBinding) {
    val parser = getOrderDateTimeFormatter()
    if (orderItem.createdAt != null) {
        // Both formatters use Locale.US, so month names are English whatever the device locale.
        // Joda's parseDateTime throws IllegalArgumentException when createdAt does not match the
        // pattern.
        val orderDate = parser.withLocale(Locale.US).parseDateTime(orderItem.createdAt)
        val formatter = getNewOutPutFormat().withLocale(Locale.US)
        val dateString = formatter.print(orderDate)

        binding.orderDateTitle.visibility = View.VISIBLE
        binding.orderDateValue.visibility = View.VISIBLE
        binding.orderDateValue.text = dateString
    }
    if (orderItem.type != null) {
        // The cart-subtotal row is reused to show the order type, with its title replaced by
        // "Type:".
        binding.cartSubtotalTitle.visibility = View.VISIBLE
        binding.cartSubtotalValue.visibility = View.VISIBLE
        binding.cartSubtotalTitle.text = "Type:"
        binding.cartSubtotalValue.text = orderItem.type
    }

    // Visibility depends on baseGrandTotal, but the displayed text comes from baseGrandTotalText.
    // The "$${...}" template writes a literal dollar sign before the value, so "12.50" becomes
    // "$12.50".
    if (orderItem.baseGrandTotal != null) {
        binding.orderTotalTitle.visibility = View.VISIBLE
        binding.orderTotalValue.visibility = View.VISIBLE
        binding.orderTotalValue.text = "$${orderItem.baseGrandTotalText}"
    }
}

private fun bindOrderThanks(id: String, binding: RowOrderThanksBinding) {
    // An id of "1001" produces the title "ORDER #1001".
    binding.title.text = "ORDER #$id"
}

private fun openReceipt(onOpenReceipt: (String) -> Unit, orderItem: OrdersStoreItem?) {
    // A null order or a null receiptUrl reaches onOpenReceipt as an empty string.
    onOpenReceipt(orderItem?.receiptUrl.orEmpty())
}

private fun bindQuestions(
    uiConfig: UIConfig,
    onCallUs: (String) -> Unit,
    onEmailUs: (String) -> Unit,
    binding: RowOrderQuestionsBinding
) {
    // The labels and the click handlers read the same uiConfig fields, so the number and address
    // shown are the ones passed on when tapped.
    binding.orderCallLabel.text = uiConfig.customerServiceNumber
    binding.orderEmailLabel.text = uiConfig.customerServiceEmail

    binding.orderCallLl.setOnClickListener {
        onCallUsClick(onCallUs, uiConfig, it)
    }

    binding.orderEmailLl.setOnClickListener {
        onEmailUsClick(onEmailUs, uiConfig, it)
    }
}

private fun bindQuestionsHeader(binding: RowSectionNameBinding) {
    binding.label.text = "Questions?"
}

private fun bindProductItem(
    orderProductItem: OrdersStoreProduct,
    binding: RowOrderProductItemBinding
) {
    binding.productName.text = orderProductItem.name
    // A null sku is shown as "SKU: -". The subtotal line uses the same literal-dollar template as
    // the order total.
    binding.size.text = "SKU: ${orderProductItem.sku ?: "-"}"
    binding.subtotal.text = "Total: $${orderProductItem.priceTotalText}"

    // The image URL is the medium URL of the first image. If images is null or empty, Glide
    // receives a null model. R.color.white is used as the placeholder while the image loads.
    Glide.with(binding.root.context)
        .load(orderProductItem.images?.firstOrNull()?.mediumUrl)
        .placeholder(R.color.white)
        .into(binding.productImage)
}

private fun bindItemsHeader(binding: RowSectionNameBinding) {
    binding.label.text = "Items Ordered"
}

private fun onCallUsClick(onCallUs: (String) -> Unit, uiConfig: UIConfig, it: View) {
    // The callback receives the configured number, not the label's current text.
    onCallUs(uiConfig.customerServiceNumber)
}

private fun onEmailUsClick(onEmailUs: (String) -> Unit, uiConfig: UIConfig, it: View) {
    // As with calling, the configured email address is passed on rather than read back from the
    // view.
    onEmailUs(uiConfig.customerServiceEmail)
}
