/*
 * Defines the new-release timer section of the product page, which receives the product, a page
 * listener and a release timer listener but draws nothing itself. Its preview applies the app
 * theme around empty content.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import theme.AppTheme

@Composable
fun ProductNewReleaseTimerUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    listener: ProductPageListener,
    releaseTimerListener: ReleaseTimerListener
) {
}

@Composable
fun ProductNewReleaseTimerUIPreview() {
    AppTheme {

    }
}
