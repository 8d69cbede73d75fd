/*
 * Shows the in-store pickup row of a product page as Compose content inside a recycler view
 * holder. bind works out from the bound item whether the row appears and what text it shows, then
 * replaces the ComposeView's content; a tap is passed on to the page listener.
 */
package com.seldetra.core.android.product.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import theme.AppTheme

class SectionPickupViewHolder(
    parent: ViewGroup,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(ComposeView(parent.context)) {

    private val composeView: ComposeView = itemView as ComposeView

    override fun bind(item: ProductItemMV) {
        val productItem = item.productItem
        // With a null productItem this compares a null typeId to "bundle", which gives false, so a
        // missing item is not treated as a bundle.
        val isBundlePdp = productItem?.typeId.equals("bundle", ignoreCase = true)
        // A size with a null qty counts as 0, so sizes with qty null and 0 give false, and so does
        // a null productItem or size list.
        val combinedInventory =
            productItem?.size?.any { (it.qty ?: 0) > 0 } == true
        // The pickup section is hidden for bundles and for products without any size in stock
        val noInventory = isBundlePdp || !combinedInventory
        // A null or blank message, such as "  ", falls back to the default text.
        val message = productItem?.expeditedShippingPickupMessage
            ?.takeIf { it.isNotBlank() }
            ?: "AVAILABLE FOR PICKUP IN STORE."

        // setContent replaces the previous content on every bind, so a recycled holder bound to an
        // item with no inventory shows only an empty AppTheme.
        composeView.setContent {
            AppTheme {
                if (!noInventory) {
                    ProductPickupSection(
                        { listener.actionShowPickkUpInventory() },
                        Modifier.fillMaxWidth(),
                        message
                    )
                }
            }
        }
    }
}
