/*
 * Inflates the no-promo-block product section's XML binding inside Compose. Its update block sets
 * nothing, so the views show as the layout defines them. The preview applies only the app theme.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding
import theme.AppTheme

@Composable
fun ProductNoPromoBlockUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
) {
    AndroidViewBinding(ProductSectionNoBlockBinding::inflate) {
    }
}

@Composable
fun ProductNoPromoBlockUIPreview() {
    AppTheme {
    }
}
