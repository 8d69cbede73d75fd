/*
 * Renders the product detail screen as a Compose column that holds a View-based toolbar and, while
 * loading, a spinner. The loading flag comes from the view model and is observed as Compose state,
 * so each new value recomposes the column and shows or hides the spinner. The toolbar is built
 * once by the AndroidView factory and handed to the caller's setup callback from the update block.
 * That block may run again on later recompositions, so the callback should tolerate being called
 * more than once on the same toolbar.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import android.content.Context

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV

import theme.AppTheme
import ui.observeAsState

/**
 * The AppTheme block here has no content, so this composable adds no UI of its own inside the
 * theme.
 */
@Composable
fun ProductComponents() {
    AppTheme {
    }
}

/**
 * Product detail screen.
 *
 * Embeds the legacy [SSToolbar] through an [AndroidView] and configures it via
 * [setupBackToolbarDefaults]; while the view model reports loading, a progress
 * indicator is shown a third of the screen height below the toolbar.
 */
@Composable
fun ProductDetailPage(
    modifier: Modifier,
    viewModel: ProductDetailViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onRefresh: () -> Unit,
    onHideKeyboard: () -> Unit,
    onNotifyAnalytics: (ProductItem, String) -> Unit,
    onOpenReleaseInfo: () -> Unit,
    onSelectProductSize: (ProductItem, ProductSize) -> Unit,
    onDeselectRelatedBundleSize: (ProductItem, RelatedProductMV) -> Unit,
    onSelectRelatedBundleSize: (ProductItem, RelatedProductMV) -> Unit,
    onOpenProductDetailBySku: (String) -> Unit,
    onRemoveFromWishList: (ProductItem) -> Unit,
    onAddToWishList: (ProductItem) -> Unit,
    onOpenLoginActivity: () -> Unit,
    onShowPickUpInventory: (ProductItem) -> Unit,
    onOpenSizeChart: (ProductItem) -> Unit,
    onShowAffirmModal: (ProductItem, Float) -> Unit,
    onOpenAddReviewDialog: (ProductItem) -> Unit,
    onOpenReviewListLarge: (ProductItem) -> Unit,
    onOpenBrandPage: (ProductItem) -> Unit,
    onApplyGiftCardDescription: (ProductItem, GiftCardDescriptionMV) -> Unit,
    onOpenCustomerPhoto: (ProductItem, CustomerPhoto) -> Unit,
    onEstimateBundle: (ProductItem, List<BundleProductOption>) -> Unit
) {
    // The observed flag is read as nullable. Null and false both count as not loading, so the
    // spinner shows only for an explicit true.
    val isLoading by viewModel.isLoading().observeAsState()
    val coroutineScope = rememberCoroutineScope()

    // A material3 Surface takes its default background and content color from the current Material
    // color scheme.
    Surface {
        // The caller's modifier comes first and fillMaxSize is added after it, so padding or other
        // modifiers the caller sets apply before the column fills the space.
        Column(modifier = modifier.fillMaxSize()) {
            // The toolbar is a classic View, so it is inflated with its own theme and
            // configured imperatively.
            AndroidView(
                factory = { context: Context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
                update = { toolbar: SSToolbar ->
                    setupBackToolbarDefaults(toolbar)
                }
            )
            // The top padding scales with the configured screen height. For example, a 900dp-tall
            // screen gives 900 / 3 = 300dp below the toolbar.
            if (isLoading == true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = (LocalConfiguration.current.screenHeightDp / 3f).dp)
                        .size(25.dp)
                )
            }
        }
    }
}
