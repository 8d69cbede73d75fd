/*
 * Shows the product's slider items in a Compose slider hosted in a holder view. The slider opens
 * on the selected position and passes taps, with the items and the tapped position, to the page
 * listener.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import theme.AppTheme

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import com.seldetra.core.android.utils.BaseViewHolder

class SectionImageSliderComposeViewHolder(
    private val composeView: ComposeView,
    val listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(composeView) {

    override fun bind(item: ProductItemMV) {
        // With no product item or no slider items, setContent is skipped and the view keeps any
        // content set earlier.
        val productSliderItems = item.productItem?.productSliderItems ?: return
        composeView.setContent {
            AppTheme {
                // Computed inside the composition from the same list the slider receives.
                val initialPage = productSliderItems.getSelectedSliderPosition()
                ProductVideoSlider(
                    Modifier.fillMaxWidth(),
                    productSliderItems,
                    { items, position ->
                        listener.actionOpenFullScreenSlider(items, position)
                    },
                    initialPage
                )
            }
        }
    }
}
