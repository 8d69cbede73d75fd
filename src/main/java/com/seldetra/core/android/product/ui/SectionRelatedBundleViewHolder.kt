/*
 * Shows the related-bundle section by hosting a Compose UI inside a RecyclerView holder. The
 * ComposeView is passed in by the caller.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import theme.AppTheme

import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRelatedBundleUI
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder

class SectionRelatedBundleViewHolder(
    private val composeView: ComposeView,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(composeView) {
    override fun bind(item: ProductItemMV) {
        // Each bind calls setContent again, which replaces the previous composition with one built
        // for the new item inside AppTheme.
        composeView.setContent{
            AppTheme {
                ProductRelatedBundleUI(
                    Modifier,
                    item,
                    listener
                )
            }
        }
    }
}
