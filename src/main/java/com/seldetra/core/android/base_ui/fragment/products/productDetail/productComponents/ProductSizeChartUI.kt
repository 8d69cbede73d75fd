/*
 * Embeds the size chart section layout into Compose by inflating its view binding; the update
 * block sets nothing, so the section shows exactly what the layout defines.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionSizeChartBinding
import theme.AppTheme

@Composable
fun ProductSizeChartUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    productPageListener: ProductPageListener
) {
    AndroidViewBinding(ProductSectionSizeChartBinding::inflate) {
    }
}

@Composable
fun ProductSizeChartUIPreview() {
    // Renders only the app theme, with no content inside it.
    AppTheme {
    }
}
