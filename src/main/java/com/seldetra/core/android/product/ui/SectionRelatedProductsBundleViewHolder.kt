/*
 * Shows the related-products bundle section as Compose content inside a RecyclerView holder. It
 * has the same structure as the related-items holder, but renders ProductRelatedBundleSection with
 * the same config, listener and labels.
 */
package com.seldetra.core.android.product.ui

import android.view.ViewGroup

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import theme.AppTheme

import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRelatedBundleSection
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder

class SectionRelatedProductsBundleViewHolder(
    parent: ViewGroup,
    private val uiConfig: UIConfig,
    private val listener: ProductPageListener,
    private val productLabelsConfig: List<RCProductLabels>
) : BaseViewHolder<ProductItemMV>(ComposeView(parent.context)) {
    /**
     * The cast always succeeds because the super call passes a ComposeView as itemView.
     */
    private val composeView: ComposeView = itemView as ComposeView

    override fun bind(item: ProductItemMV) {
        // Each bind replaces the whole composition, so nothing from a previously bound item
        // remains after recycling.
        composeView.setContent{
            AppTheme {
                ProductRelatedBundleSection(
                    Modifier,
                    item,
                    uiConfig,
                    listener,
                    productLabelsConfig
                )
            }
        }
    }
}
